/*
 * Loads a splash ad for JS. loadAd checks its arguments, builds an ad slot sized to the whole
 * screen and starts a 2000 ms timeout whose runnable holds the promise. It then hands the slot to
 * the SDK with a SplashLoadListener that carries the module, timeout, promise, options and id. The
 * listener and the timeout race through the timeout's cancel(), and a loaded ad is shown later by
 * SplashAdViewManager.
 */
package com.velnotix.bubu.components;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import unnamed.Checks;

/**
 * Loads splash ads into AdRegistry under a caller-chosen id; SplashAdViewManager shows them.
 */
public final class SplashAdModule extends AdModuleBase {
    public SplashAdModule(ReactApplicationContext context) {
        super(context);
        // The check comes after super, because super must be the constructor's first statement; a
        // null context has already reached the base class by then.
        Checks.checkParameterIsNotNull(context, "context");
    }

    @ReactMethod
    @Override
    public void loadAd(String id, String codeId, ReadableMap extraOpts, Promise promise) {
        Checks.checkParameterIsNotNull(id, "id");
        Checks.checkParameterIsNotNull(codeId, "codeId");
        Checks.checkParameterIsNotNull(extraOpts, "extraOpts");
        Checks.checkParameterIsNotNull(promise, "promise");

        Activity activity;
        // getActivity throws outside an activity; the exception becomes a rejected promise, so JS
        // receives the failure instead of the bridge call throwing.
        try {
            activity = getActivity();
        } catch (RuntimeException e) {
            promise.reject(e);
            return;
        }
        // The requested image size is the full screen size in pixels.
        DisplayMetrics dm = getReactApplicationContext().getResources().getDisplayMetrics();
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .setSupportDeepLink(true)
                .build();
        // The timeout starts before the load call, so the 2000 ms cover the whole load; the
        // listener gets the timeout so it can cancel it when the SDK answers.
        AdModuleBase.ActionTimeout timeout = setActionTimeout(new InteractionTimeoutRunnable(promise), 2000);
        // A new ad loader is made for each call from the current activity, not from the
        // application context.
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadSplashAd(slot, new SplashLoadListener(this, timeout, promise, extraOpts, id));
    }
}
