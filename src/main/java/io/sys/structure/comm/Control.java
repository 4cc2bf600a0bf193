/*
 * Names the activity class that the ad-free splash starts.
 */
package io.sys.structure.comm;

import com.boyapp.tpshishisbzhushouzt.MainActivity;

public class Control {

    public static final Class<?> MAIN_ACTIVITY = MainActivity.class; //游戏主界面
}
