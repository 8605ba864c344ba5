/*
 * Acts as the SDK's interstitial listener and forwards every callback to a replaceable
 * InteractionAdListener. It also keeps the Setting from the last onLoaded for later callers. The
 * listener starts as a do-nothing instance, so callbacks that arrive before setListener have a
 * target. After a swap, only the latest listener hears what follows.
 */
package unnamed;

import com.pw.us.IInterstitialAdListener;
import com.pw.us.Setting;

/**
 * An interaction ad: the SDK's listener, forwarding each callback to the one listener set last.
 */
public class InteractionAd implements IInterstitialAdListener {
    /**
     * volatile, so a listener set on one thread is seen by callbacks that arrive on another.
     */
    private volatile InteractionAdListener listener = new InteractionAdListener();
    private volatile Setting setting;

    public void setListener(InteractionAdListener listener) {
        this.listener = listener;
    }

    public Setting getSetting() {
        return setting;
    }

    @Override
    public void onError(String message) {
        listener.onError(message);
    }

    @Override
    public void onLoaded(Setting setting) {
        // Stored before forwarding, so the listener's onLoaded can already read getSetting.
        this.setting = setting;
        listener.onLoaded(setting);
    }

    @Override
    public void onShowed() {
        listener.onShowed();
    }

    @Override
    public void onClosed() {
        listener.onClosed();
    }

    @Override
    public void onDownloadStarted(String pkgName) {
        listener.onDownloadStarted(pkgName);
    }

    @Override
    public void onDownloadFinished(String pkgName, String apkPath) {
        listener.onDownloadFinished(pkgName, apkPath);
    }

    @Override
    public void onInstalled(String pkgName, String apkPath) {
        listener.onInstalled(pkgName, apkPath);
    }

    /**
     * The callbacks of an interaction ad; each does nothing until overridden.
     */
    public static class InteractionAdListener {
        public void onError(String message) {
        }

        public void onLoaded(Setting setting) {
        }

        public void onShowed() {
        }

        public void onClosed() {
        }

        public void onDownloadStarted(String pkgName) {
        }

        public void onDownloadFinished(String pkgName, String apkPath) {
        }

        public void onInstalled(String pkgName, String apkPath) {
        }
    }
}
