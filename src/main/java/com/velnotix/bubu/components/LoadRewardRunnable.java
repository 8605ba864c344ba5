/*
 * Runs on the UI thread to start loading a reward ad. It arms a timeout of 2000 through the
 * module, builds a RewardAd wired to a RewardAdListener, and hands a Setting for that ad to a.a.
 * The listener and the timeout runnable both keep this runnable to reach its promise, id and
 * module.
 */
package com.velnotix.bubu.components;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.pw.a;
import com.pw.us.Setting;

import unnamed.RewardAd;

final class LoadRewardRunnable implements Runnable {
    final PlbRewardVideoAdModule module;
    final Promise promise;
    final Activity hostActivity;
    final String codeId;
    final String id;

    LoadRewardRunnable(PlbRewardVideoAdModule module,
                       Promise promise,
                       Activity activity,
                       String codeId,
                       String id) {
        this.module = module;
        this.promise = promise;
        this.hostActivity = activity;
        this.codeId = codeId;
        this.id = id;
    }

    @Override
    public final void run() {
        // The timeout is armed before the ad is created so the listener can be given the timeout
        // it must cancel.
        AdModuleBase.ActionTimeout timeout = this.module.setActionTimeout(new RewardLoadTimeoutRunnable(this),
                2000);
        RewardAd rewardAd = new RewardAd();

        rewardAd.setListener(new RewardAdListener(this, timeout, rewardAd));

        final Setting setting = new Setting(hostActivity, 3, codeId, rewardAd);
        a.a(this.hostActivity, setting);
    }
}
