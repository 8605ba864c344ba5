/*
 * Implements the SDK's reward listener and fans each callback out to two optional targets: a full
 * IRewardAdListener for the ad and a RewardAdCallback for the current play. Show, close and error
 * reach both targets, while load, completion and the download callbacks reach only the full
 * listener. Both targets are null until set and are checked before each call. The Setting of the
 * last load is kept for getSetting.
 */
package unnamed;

import com.pw.us.IRewardAdListener;
import com.pw.us.Setting;

/**
 * A reward video: the SDK's listener, handing each event to the ad's listener and to the callback
 * of the current play.
 */
public class RewardAd implements IRewardAdListener {
    private volatile IRewardAdListener listener;
    private volatile RewardAdCallback callback;
    private volatile Setting setting;

    public void setListener(IRewardAdListener listener) {
        this.listener = listener;
    }

    /**
     * An overload of setListener: the argument's type decides whether the ad's listener or the
     * play's callback is replaced.
     */
    public void setListener(RewardAdCallback callback) {
        this.callback = callback;
    }

    public Setting getSetting() {
        return setting;
    }

    @Override
    public void onError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onLoaded(Setting setting) {
        // Kept before forwarding, so the listener can already read getSetting inside onLoaded.
        this.setting = setting;
        if (listener != null) {
            listener.onLoaded(setting);
        }
    }

    @Override
    public void onShowed() {
        if (listener != null) {
            listener.onShowed();
        }
        if (callback != null) {
            callback.onShowed();
        }
    }

    @Override
    public void onClosed() {
        if (listener != null) {
            listener.onClosed();
        }
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onDownloadStarted(String pkgName) {
        if (listener != null) {
            listener.onDownloadStarted(pkgName);
        }
    }

    @Override
    public void onDownloadFinished(String pkgName, String apkPath) {
        if (listener != null) {
            listener.onDownloadFinished(pkgName, apkPath);
        }
    }

    @Override
    public void onInstalled(String pkgName, String apkPath) {
        if (listener != null) {
            listener.onInstalled(pkgName, apkPath);
        }
    }

    /**
     * The callbacks of one play of the ad.
     */
    public interface RewardAdCallback {
        void onShowed();

        void onClosed();

        void onError(String message);
    }
}
