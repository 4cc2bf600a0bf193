/*
 * Shows a gate screen with two buttons over a full-screen background, plus banner ads and a timed
 * progress dialog that ends in an interstitial ad. onCreate builds every view in code, then calls
 * showProgressDialog, whose worker thread posts message 2 to mHandler so the interstitial is shown
 * on the main thread. The first button sets isClick and swaps the two buttons' colours. The second
 * button reads isClick and only then calls gotoGame, which opens Control.MAIN_ACTIVITY and
 * finishes this screen.
 */
package io.sys.structure.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.boyapp.tpshishisbzhushouzt.R;

import io.sys.structure.comm.AdRouting;
import io.sys.structure.comm.Control;

public class IndexActivity extends BaseActivity {

    public Button button_one;
    public Button button_two;

    /**
     * Created on the main thread with no explicit Looper, so messages posted from the progress
     * thread are handled there. Message 0 shows a reward video, 1 calls gotoGame, and 2 shows an
     * interstitial anchored at the top.
     */
    Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    AdRouting.showRewardVideoAd("");
                    break;
                case 1:
                    gotoGame();
                    break;
                case 2:
                    AdRouting.showInterActionAd(IndexActivity.this, Gravity.TOP);
                    break;
            }
        }
    };

    /**
     * Set by the first button and read by the second; nothing shown resets it, so once set, the
     * second button always proceeds.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rootView = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootView_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootView_lp);
        setContentView(rootView);

        button_one = new Button(this);
        button_two = new Button(this);
        // Both buttons are full width less 120 px side margins, 210 px tall and pinned to the
        // bottom. With bottom margins of 450 and 150, the first sits above the second with a gap
        // of 450 - (150 + 210) = 90 px.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 210);
        lp1.bottomMargin = 450;
        lp1.leftMargin = 120;
        lp1.rightMargin = 120;
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        button_one.setLayoutParams(lp1);
        button_one.setTextSize(18f);
        button_one.setTextColor(Color.parseColor("#FFFFFF"));
        button_one.setText("一键激活");

        int fillColor1 = Color.parseColor("#FFA500");
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(fillColor1);
        gd1.setCornerRadius(15);
        gd1.setStroke(1, fillColor1);
        button_one.setBackground(gd1);


        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 210);
        lp2.bottomMargin = 150;
        lp2.leftMargin = 120;
        lp2.rightMargin = 120;
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        button_two.setLayoutParams(lp2);
        button_two.setTextSize(18f);
        button_two.setTextColor(Color.parseColor("#FFFFFF"));
        button_two.setText("立即体验");
        int fillColor2 = Color.GRAY;
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setColor(fillColor2);
        gd2.setCornerRadius(15);
        gd2.setStroke(1, fillColor2);
        button_two.setBackground(gd2);


        AdRouting.showBannerAd(this, Gravity.BOTTOM);
        AdRouting.showBannerAdTX(this,Gravity.BOTTOM);

        button_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the look of the pair: this button turns grey and shows a done label, while
                // the second button takes the orange fill the first had.
                button_one.setText("已激活");

                int fillColor2 = Color.GRAY;
                GradientDrawable gd2 = new GradientDrawable();
                gd2.setColor(fillColor2);
                gd2.setCornerRadius(15);
                gd2.setStroke(1, fillColor2);
                button_one.setBackground(gd2);

                isClick = true;


                int fillColor1 = Color.parseColor("#FFA500");
                GradientDrawable gd1 = new GradientDrawable();
                gd1.setColor(fillColor1);
                gd1.setCornerRadius(15);
                gd1.setStroke(1, fillColor1);
                button_two.setBackground(gd1);

            }
        });
        button_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the first button's click this only shows a toast.
                if (isClick) {
                    gotoGame();
                }
                else {
                    Toast.makeText(IndexActivity.this, "请先激活特权", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Added before the buttons so they are drawn on top of this background; button_one is
        // added last, so it lies above button_two wherever they overlap.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp_bg = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(lp_bg);
        relativeLayout.setBackgroundResource(R.drawable.tt_black_bg);
        rootView.addView(relativeLayout);


        rootView.addView(button_two);
        rootView.addView(button_one);

        showProgressDialog();

    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch; its only button shows a
     * reward video ad.
     */
    private void showDialog() {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("温馨提示");
        listDialog.setCancelable(false);
        listDialog.setMessage("完成任务解锁VIP，永久获得所有特权");
        listDialog.setPositiveButton("立即获得", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AdRouting.showRewardVideoAd("");
            }
        });
        listDialog.show();
    }

    private void gotoGame() {
        // finish() after startActivity removes this gate from the back stack, so leaving the main
        // screen does not return here.
        Intent mainIntent = new Intent(IndexActivity.this, Control.MAIN_ACTIVITY);
        IndexActivity.this.startActivity(mainIntent);
        IndexActivity.this.finish();
    }

    private void showProgressDialog() {
        final ProgressDialog progressDialog = new ProgressDialog(IndexActivity.this);
        progressDialog.setProgress(0);
        progressDialog.setTitle("初始化加速组件");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.show();
        // Counts from 0 in steps of 5 with a 100 ms sleep, so it reaches 100 after 20 passes,
        // about 2 seconds. An interrupted sleep skips that pass's increment and the loop tries
        // again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                while (i < 100) {
                    try {
                        Thread.sleep(100);
                        i = i + 5;
                        progressDialog.setProgress(i);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                progressDialog.cancel();
                // The interstitial is not shown from the worker thread; message 2 hands it to the
                // handler on the main thread.
                mHandler.sendEmptyMessage(2);
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Home is consumed here while back goes to the superclass. Because dispatchKeyEvent
            // already returns true for back, that branch runs only if onKeyDown is called
            // directly.
            if(keyCode == KeyEvent.KEYCODE_BACK){

                return super.onKeyDown(keyCode, event);
            }else {
                return true;
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes every back event, both down and up, before any onKeyDown
        // handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
