// Stand-in for the bundled ad SDK's facade (an ad service, see README): loads and shows the ad of a
// Setting, answering its listener on the main looper.
package com.pw;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pw.us.IInterstitialAdListener;
import com.pw.us.IRewardAdListener;
import com.pw.us.Setting;

public final class a {
    private a() {
    }

    /** Loads: an empty placement id fails, any other loads. */
    public static void a(Activity activity, final Setting setting) {
        final IInterstitialAdListener listener = listenerOf(setting);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(setting.getPlacementId())) {
                listener.onError("empty placement id");
            } else {
                listener.onLoaded(setting);
            }
        });
    }

    /** Shows a loaded ad until the user closes it; a reward video plays to its end. */
    public static void b(Activity activity, final Setting setting) {
        final IInterstitialAdListener listener = listenerOf(setting);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onShowed();
            if (listener instanceof IRewardAdListener) {
                ((IRewardAdListener) listener).onVideoComplete();
            }
            listener.onClosed();
        });
    }

    private static IInterstitialAdListener listenerOf(Setting setting) {
        return setting.getInterstitialListener() != null ? setting.getInterstitialListener() : setting.getRewardListener();
    }
}
