// Stand-in for the bundled ad SDK's player (an ad service, see README): takes a click on an ad and
// tells the listener what follows; tracking urls are logged, as no tracking server is reached here.
package com.pw.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;

import unnamed.AdClickParams;
import unnamed.DownloadListener;
import unnamed.TouchResult;

public final class AdPlayerHelper {
    private static final String TAG = "AdPlayerHelper";

    private AdPlayerHelper() {
    }

    public static void bindTouch(AdClickParams params, TouchResult touch, boolean fromUser) {
        Log.d(TAG, "touch " + touch.upX + "," + touch.upY + " bound to " + params.getPackageName() + " user=" + fromUser);
    }

    /** A click; an ad with a download url downloads and installs its package. */
    public static void handleClick(Context context, AdClickParams params, TouchResult touch,
                                   DownloadListener listener, Object extra) {
        listener.onClick(1, touch);
        if (TextUtils.isEmpty(params.getDownloadUrl())) {
            return;
        }
        String pkgName = params.getPackageName();
        String apkPath = new File(context.getCacheDir(), pkgName + ".apk").getPath();
        listener.onDownloadStarted(pkgName);
        listener.onDownloadFinished(pkgName, apkPath);
        listener.onInstalled(pkgName, apkPath);
        listener.onInstallResult(1);
    }

    public static void reportUrls(Context context, List<String> urls) {
        for (String url : urls) {
            Log.i(TAG, "report " + url);
        }
    }

    public static void reportClickUrls(Context context, List<String> urls, TouchResult touch, boolean fromUser) {
        for (String url : urls) {
            Log.i(TAG, "report click " + url + " at " + touch.upX + "," + touch.upY);
        }
    }
}
