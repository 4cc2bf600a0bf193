/*
 * Shows no ad: it starts the game's main activity and finishes at once, so pressing back in the
 * game does not return here.
 */
package io.sys.structure.pure.view;

import android.content.Intent;
import android.os.Bundle;

import io.sys.structure.comm.Control;
import io.sys.structure.view.BaseActivity;

/** 无广告的开屏：直接进入游戏 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Control.MAIN_ACTIVITY));
        finish();
    }
}
