/*
 * Shows a loaded reward ad on the UI thread and settles the playAd promise from the ad's
 * callbacks. It sets a callback that ties onClosed and onError to the play timeout armed in
 * playAd, then passes the ad's stored Setting to a.b. If the holder carries no ad, the promise is
 * rejected at once.
 */
package com.velnotix.bubu.components;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.pw.a;

import unnamed.RewardAd;
import unnamed.RewardAdHolder;

final class PlayRewardRunnable implements Runnable {
    final RewardAdHolder rewardAdHolder;
    final AdModuleBase.ActionTimeout timeout;
    final Promise promise;
    final String id;
    final Activity hostActivity;

    PlayRewardRunnable(RewardAdHolder rewardAdHolder,
                       AdModuleBase.ActionTimeout timeout,
                       Promise promise,
                       String id,
                       Activity activity) {
        this.rewardAdHolder = rewardAdHolder;
        this.timeout = timeout;
        this.promise = promise;
        this.id = id;
        this.hostActivity = activity;
    }

    @Override
    public final void run() {
        RewardAd rewardAd = rewardAdHolder.getAd();
        if (rewardAd != null) {
            RewardAd.RewardAdCallback callback = new RewardAd.RewardAdCallback() {
                @Override
                public void onShowed() {
                    // Showing the ad stops the play timeout
                    timeout.cancel();
                }

                @Override
                public void onClosed() {
                    // The id is resolved only when cancel() returns true, the same check onError
                    // and the load listeners use before settling a promise.
                    if (timeout.cancel()) {
                        promise.resolve(id);
                    }
                }

                @Override
                public void onError(String message) {
                    if (timeout.cancel()) {
                        promise.reject("AdFailed",
                                message);
                    }
                }
            };
            // The callback is set before a.b is called, so callbacks raised during that call reach
            // it.
            rewardAd.setListener(callback);
            a.b(hostActivity, rewardAd.getSetting());
        } else {
            // Reached when the registered holder carries no ad; the message names the id so the
            // failing request can be told apart.
            promise.reject(new IllegalStateException("Ad " + id + " has NOT loaded yet"));
        }
    }
}
