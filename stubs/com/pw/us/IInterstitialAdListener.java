// Stand-in for the bundled ad SDK (an ad service, see README): what an interstitial ad reports.
package com.pw.us;

public interface IInterstitialAdListener {
    void onError(String message);

    void onLoaded(Setting setting);

    void onShowed();

    void onClosed();

    void onDownloadStarted(String pkgName);

    void onDownloadFinished(String pkgName, String apkPath);

    void onInstalled(String pkgName, String apkPath);
}
