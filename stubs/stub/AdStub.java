package stub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in helper shared by the ad SDK stand-ins: main-thread callbacks and the placeholder ad view. */
public final class AdStub {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Sends a callback later, on the main thread, as the SDKs do. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** A solid block with the word 广告; with a skip listener, also a "跳过" button. */
    public static FrameLayout view(Context context, int color, View.OnClickListener onSkip) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        view.addView(word);
        if (onSkip != null) {
            Button skip = new Button(context);
            skip.setText("跳过");
            skip.setOnClickListener(onSkip);
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return view;
    }
}
