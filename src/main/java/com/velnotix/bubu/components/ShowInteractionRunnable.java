/*
 * Posted to the UI thread by PlbInteractionAdModule.loadAd. It builds a Setting from the activity,
 * the code id and the interaction ad and hands it to a.a. The InteractionLoadListener set on the
 * ad beforehand is what settles the load promise.
 */
package com.velnotix.bubu.components;

import android.app.Activity;

import com.pw.a;
import com.pw.us.Setting;

import unnamed.InteractionAd;

final class ShowInteractionRunnable implements Runnable {
    final Activity hostActivity;
    final String codeId;
    final InteractionAd interactionAd;

    ShowInteractionRunnable(Activity activity, String codeId, InteractionAd interactionAd) {
        this.hostActivity = activity;
        this.codeId = codeId;
        this.interactionAd = interactionAd;
    }

    @Override
    public final void run() {
        a.a(hostActivity, new Setting(hostActivity, 2, codeId, 1, interactionAd));
    }
}
