/*
 * React Native module for reward video ads that go through a.a and a.b. loadAd only resolves the
 * activity and posts LoadRewardRunnable to the UI thread; that runnable does the loading, the
 * timeout and the registration. playAd needs a RewardAdHolder registered under the id, arms a 5000
 * play timeout, and posts PlayRewardRunnable to show the ad.
 */
package com.velnotix.bubu.components;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import unnamed.AdHolder;
import unnamed.AdRegistry;
import unnamed.Checks;
import unnamed.RewardAdHolder;

public final class PlbRewardVideoAdModule extends VideoAdModule {
    public PlbRewardVideoAdModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Checks.checkParameterIsNotNull(reactContext, "context");
    }

    @ReactMethod
    @Override
    public void loadAd(String id, String codeId, ReadableMap extraOpts, Promise promise) {
        Checks.checkParameterIsNotNull(id, "id");
        Checks.checkParameterIsNotNull(codeId, "codeId");
        Checks.checkParameterIsNotNull(extraOpts, "extraOpts");
        Checks.checkParameterIsNotNull(promise, "promise");
        final Activity activity;
        try {
            activity = getActivity();
        } catch (RuntimeException e) {
            promise.reject(e);
            return;
        }
        // The load timeout is armed inside LoadRewardRunnable, so it starts when the runnable runs
        // on the UI thread, not when loadAd is called.
        activity.runOnUiThread(new LoadRewardRunnable(this, promise, activity, codeId, id));
    }

    @ReactMethod
    @Override
    public void playAd(String id, ReadableMap extraOpts, Promise promise) {
        Checks.checkParameterIsNotNull(id, "id");
        Checks.checkParameterIsNotNull(extraOpts, "extraOpts");
        Checks.checkParameterIsNotNull(promise, "promise");

        Activity activity;
        RewardAdHolder rewardAdHolder;
        try {
            activity = getActivity();
            AdHolder holder = AdRegistry.getInstance().get(id);
            if (!(holder instanceof RewardAdHolder)) {
                throw new IllegalArgumentException("ad of id " + id + " has NOT been loaded");
            }
            rewardAdHolder = (RewardAdHolder) holder;
        } catch (RuntimeException e) {
            promise.reject(e);
            return;
        }

        // The play timeout is armed before posting, so it covers the wait for the UI thread as
        // well as the showing; PlayRewardRunnable's callbacks cancel it.
        AdModuleBase.ActionTimeout timeout = setActionTimeout(new RewardPlayTimeoutRunnable(promise), 5000);
        activity.runOnUiThread(new PlayRewardRunnable(rewardAdHolder, timeout, promise, id, activity));
    }
}
