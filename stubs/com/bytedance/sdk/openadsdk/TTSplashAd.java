// Stand-in for the second ad SDK (an ad service, see README): a loaded splash ad. Its view is a plain
// placeholder, one solid colour with a "Skip" button.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class TTSplashAd {
    private static final int TYPE_SPLASH = 1;

    private final FrameLayout splashView;
    private AdInteractionListener listener;

    /**
     * The view has no countdown, so onAdTimeOver is never called here, unlike the real splash ad,
     * which calls it when its countdown ends.
     */
    TTSplashAd(Context context) {
        splashView = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdShow(this, TYPE_SPLASH);
                }
            }
        };
        splashView.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, TYPE_SPLASH);
            }
        });
        Button skip = new Button(context);
        skip.setId(R.id.tt_splash_skip_btn);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        splashView.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
