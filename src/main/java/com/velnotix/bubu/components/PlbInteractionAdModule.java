/*
 * React Native module for interaction ads with a two-step flow. loadAd requests an ad under an id
 * chosen in JavaScript. It arms a 2000 timeout, attaches an InteractionLoadListener that registers
 * an InteractionAdHolder in AdRegistry on success, and posts ShowInteractionRunnable to the UI
 * thread. showAd looks up that holder by id, sets a listener that resolves on display and forwards
 * later events to JavaScript, and then posts ShowLoadedInteractionRunnable. A showAd call
 * therefore needs a resolved loadAd for the same id first.
 */
package com.velnotix.bubu.components;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import unnamed.AdHolder;
import unnamed.AdRegistry;
import unnamed.Checks;
import unnamed.InteractionAd;
import unnamed.InteractionAdHolder;

public final class PlbInteractionAdModule extends AdModuleBase {
    public PlbInteractionAdModule(ReactApplicationContext context) {
        super(context);
        Checks.checkParameterIsNotNull(context, "context");
    }

    @ReactMethod
    @Override
    public void loadAd(String id, String codeId, ReadableMap extraOpts, Promise promise) {
        // Each argument is checked before any work, so a null fails here rather than inside the ad
        // flow.
        Checks.checkParameterIsNotNull(id, "id");
        Checks.checkParameterIsNotNull(codeId, "codeId");
        Checks.checkParameterIsNotNull(extraOpts, "extraOpts");
        Checks.checkParameterIsNotNull(promise, "promise");

        Activity activity;
        // A RuntimeException from getActivity becomes a rejection, and the method returns before
        // any ad or timeout is created.
        try {
            activity = getActivity();
        } catch (RuntimeException e) {
            promise.reject(e);
            return;
        }

        // The ad, timeout and listener are wired together before the runnable is posted, so the
        // listener is in place when ShowInteractionRunnable passes the ad to a.a on the UI thread.
        InteractionAd interactionAd = new InteractionAd();
        InteractionTimeoutRunnable timeoutCb = new InteractionTimeoutRunnable(promise);
        // The same promise goes to both the timeout runnable and the listener; the listener's
        // cancel() check decides whether it may still settle it.
        AdModuleBase.ActionTimeout timeout = setActionTimeout(timeoutCb, 2000);
        final InteractionLoadListener interactionAdListener = new InteractionLoadListener(timeout, interactionAd, id, promise);
        interactionAd.setListener(interactionAdListener);

        final ShowInteractionRunnable showInteractionRunnable = new ShowInteractionRunnable(activity, codeId, interactionAd);
        activity.runOnUiThread(showInteractionRunnable);
    }

    @ReactMethod
    public final void showAd(String id, Promise promise) {
        Checks.checkParameterIsNotNull(id, "id");
        Checks.checkParameterIsNotNull(promise, "promise");

        Activity activity;
        InteractionAdHolder interactionHolder;
        // The id must map to an InteractionAdHolder. A missing entry or a holder of another kind,
        // such as a reward ad loaded under the same id, raises an IllegalArgumentException, which
        // the catch below turns into a rejection.
        try {
            activity = getActivity();
            AdHolder holder = AdRegistry.getInstance().get(id);
            if (!(holder instanceof InteractionAdHolder)) {
                throw new IllegalArgumentException("ad of id " + id + " has NOT been loaded");
            }
            interactionHolder = (InteractionAdHolder) holder;
        } catch (RuntimeException e) {
            promise.reject(e);
            return;
        }
        InteractionAd interactionAd = interactionHolder.getAd();
        if (interactionAd != null) {
            // Set after loading, this listener resolves showAd's promise when the ad is shown
            // rather than when it closes. Everything after that is pushed to JavaScript through
            // emitEvent.
            final InteractionAd.InteractionAdListener interactionAdListener = new InteractionAd.InteractionAdListener() {
                @Override
                public void onShowed() {
                    promise.resolve(id);
                }

                @Override
                public void onClosed() {
                    // Closing is reported as an ad_close event carrying the id, since the promise
                    // was already settled in onShowed.
                    PlbInteractionAdModule.this.emitEvent("ad_close",
                            id);
                }

                @Override
                public void onDownloadStarted(String pkgName) {
                    // These payloads hold only the package name and, where given, the APK path;
                    // unlike the reward listener's payloads they carry no id.
                    final WritableNativeMap param = new WritableNativeMap();
                    param.putString("pkgName", pkgName);
                    PlbInteractionAdModule.this.emitEvent("ad_download_stated",
                            param);
                }

                @Override
                public void onDownloadFinished(String pkgName, String apkPath) {
                    final WritableNativeMap param = new WritableNativeMap();
                    param.putString("pkgName", pkgName);
                    param.putString("apkPath", apkPath);
                    PlbInteractionAdModule.this.emitEvent("ad_download_finished",
                            param);
                }

                @Override
                public void onInstalled(String pkgName, String apkPath) {
                    final WritableNativeMap param = new WritableNativeMap();
                    param.putString("pkgName", pkgName);
                    param.putString("apkPath", apkPath);
                    PlbInteractionAdModule.this.emitEvent("ad_installed",
                            param);
                }
            };
            interactionAd.setListener(interactionAdListener);

            // The holder is passed rather than the ad, so the runnable reads the ad and its
            // Setting again on the UI thread and can reject if either is missing there.
            ShowLoadedInteractionRunnable r = new ShowLoadedInteractionRunnable(activity, interactionHolder, promise);
            activity.runOnUiThread(r);
        } else {
            // Reached when the id is registered but its holder carries no ad.
            promise.reject(new IllegalStateException("Ad has NOT loaded yet"));
        }
    }
}
