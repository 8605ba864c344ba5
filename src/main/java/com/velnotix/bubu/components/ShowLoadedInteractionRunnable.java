/*
 * Runs on the UI thread for PlbInteractionAdModule.showAd. It reads the ad from its holder again
 * and passes the ad's Setting to a.b, rejecting the show promise if either is missing.
 */
package com.velnotix.bubu.components;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.pw.a;
import com.pw.us.Setting;

import unnamed.InteractionAd;
import unnamed.InteractionAdHolder;

final class ShowLoadedInteractionRunnable implements Runnable {
    final Activity hostActivity;
    final InteractionAdHolder interactionHolder;
    final Promise promise;

    ShowLoadedInteractionRunnable(Activity activity,
                                  InteractionAdHolder interactionHolder,
                                  Promise promise) {
        this.hostActivity = activity;
        this.interactionHolder = interactionHolder;
        this.promise = promise;
    }

    @Override
    public final void run() {
        final Setting setting;
        InteractionAd ad = interactionHolder.getAd();
        // Both the ad and its Setting must be non-null; a holder whose ad has no Setting is
        // treated the same as a holder with no ad.
        if (ad != null && (setting = ad.getSetting()) != null) {
            a.b(hostActivity, setting);
        } else {
            promise.reject(new IllegalStateException("Ad has NOT loaded yet"));
        }
    }
}
