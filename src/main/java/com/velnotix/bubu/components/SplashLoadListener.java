/*
 * Load listener for splash ads from TTAdNative. Its callbacks settle the load promise only when
 * the shared ActionTimeout's cancel() returns true. On success it wraps the ad and the
 * creativeMode option in a SplashAdHolder inside a SplashAdContainer, and registers that under the
 * id for SplashAdViewManager. It also attaches a SplashInteractionListener before resolving.
 */
package com.velnotix.bubu.components;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

import unnamed.AdHolder;
import unnamed.AdRegistry;
import unnamed.SplashAdContainer;
import unnamed.SplashAdHolder;

class SplashLoadListener implements TTAdNative.SplashAdListener {
    final SplashAdModule module;
    final AdModuleBase.ActionTimeout timeout;
    final Promise promise;
    final ReadableMap extraOpts;
    final String id;

    SplashLoadListener(
            SplashAdModule module,
            AdModuleBase.ActionTimeout timeout,
            Promise promise,
            ReadableMap extraOpts,
            String id) {
        this.module = module;
        this.timeout = timeout;
        this.promise = promise;
        this.extraOpts = extraOpts;
        this.id = id;
    }

    @Override
    public void onError(int code, String message) {
        if (timeout.cancel()) {
            promise.reject(String.valueOf(code), message);
        }
    }

    @Override
    public void onTimeout() {
        if (timeout.cancel()) {
            promise.reject(new IllegalStateException("timeout"));
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (timeout.cancel()) {
            AdHolder adHolder = new SplashAdContainer();
            // creativeMode is false when the key is missing; its value is read once here and kept
            // with the ad for SplashAdViewManager to use.
            adHolder.setAd(new SplashAdHolder(ttSplashAd, (extraOpts.hasKey("creativeMode") && extraOpts.getBoolean("creativeMode"))));
            AdRegistry.getInstance().put(id, adHolder);
            ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this));

            promise.resolve(id);
        }
    }
}
