/*
 * Adds nothing to Activity; each of the splash screens extends it.
 */
package io.sys.structure.view;

import android.app.Activity;

public class BaseActivity extends Activity {
}
