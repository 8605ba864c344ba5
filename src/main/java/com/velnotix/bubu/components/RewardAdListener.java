/*
 * Listener attached to a reward ad at load time. onLoaded and onError settle the loadAd promise
 * held by the LoadRewardRunnable, gated by the shared load timeout. On success, onLoaded stores a
 * RewardAdHolder in AdRegistry under the loader's id. The other callbacks forward display,
 * completion and download events to JavaScript through the module's emitEvent, each tagged with
 * that id.
 */
package com.velnotix.bubu.components;

import com.facebook.react.bridge.WritableNativeMap;
import com.pw.us.IRewardAdListener;
import com.pw.us.Setting;

import unnamed.AdRegistry;
import unnamed.RewardAd;
import unnamed.RewardAdHolder;

public final class RewardAdListener implements IRewardAdListener {
    final LoadRewardRunnable loader;
    final AdModuleBase.ActionTimeout timeout;
    final RewardAd rewardAd;

    RewardAdListener(LoadRewardRunnable loader,
                     AdModuleBase.ActionTimeout timeout,
                     RewardAd rewardAd) {
        this.loader = loader;
        this.timeout = timeout;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onError(String message) {
        // Besides cancel(), onError checks isTimedOut() first. If that reports true, cancel() is
        // not called and the error is dropped, leaving the timeout runnable's rejection as the
        // result.
        if (!timeout.isTimedOut() && timeout.cancel()) {
            loader.promise.reject("AdFailed", message);
        }
    }

    @Override
    public void onLoaded(Setting setting) {
        if (timeout.cancel()) {
            // The holder is registered before resolving, so a playAd call made once the promise
            // settles finds a RewardAdHolder for the id.
            final RewardAdHolder rewardAdHolder = new RewardAdHolder();
            rewardAdHolder.setAd(rewardAd);
            AdRegistry.getInstance().put(loader.id, rewardAdHolder);
            loader.promise.resolve(loader.id);
        }
    }

    @Override
    public void onShowed() {
        loader.module.emitEvent("ad_show", loader.id);
    }

    @Override
    public void onClosed() {
        loader.module.emitEvent("ad_close", loader.id);
    }

    @Override
    public void onVideoComplete() {
        loader.module.emitEvent("video_ad_complete", loader.id);
    }

    @Override
    public void onDownloadStarted(String pkgName) {
        // Download payloads carry the id next to the package data, because the event name alone
        // does not say which ad the event came from.
        WritableNativeMap param = new WritableNativeMap();
        param.putString("id", loader.id);
        param.putString("pkgName", pkgName);
        loader.module.emitEvent("ad_download_stated",
                param);
    }

    @Override
    public void onDownloadFinished(String pkgName, String apkPath) {
        WritableNativeMap param = new WritableNativeMap();
        param.putString("id", loader.id);
        param.putString("pkgName", pkgName);
        param.putString("apkPath", apkPath);
        loader.module.emitEvent("ad_download_finished",
                param);
    }

    @Override
    public void onInstalled(String pkgName, String apkPath) {
        WritableNativeMap param = new WritableNativeMap();
        param.putString("id", loader.id);
        param.putString("pkgName", pkgName);
        param.putString("apkPath", apkPath);
        loader.module.emitEvent("ad_installed",
                param);
    }
}
