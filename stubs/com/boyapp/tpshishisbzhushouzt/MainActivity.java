package com.boyapp.tpshishisbzhushouzt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the game's main screen, which the launch flow leads into: the game's code isn't here. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("游戏从这里开始");
        setContentView(text);
    }
}
