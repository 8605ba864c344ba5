/*
 * Settles the loadAd promise for an interaction ad and, on success, registers the ad under its id
 * so showAd can find it later. Both callbacks share the ActionTimeout armed in loadAd. They touch
 * the promise only when its cancel() returns true, the same gate the timeout path relies on.
 */
package com.velnotix.bubu.components;

import com.facebook.react.bridge.Promise;
import com.pw.us.Setting;

import unnamed.AdRegistry;
import unnamed.InteractionAd;
import unnamed.InteractionAdHolder;

public final class InteractionLoadListener extends InteractionAd.InteractionAdListener {
    final AdModuleBase.ActionTimeout timeout;
    final InteractionAd interactionAd;
    final String id;
    final Promise promise;

    InteractionLoadListener(AdModuleBase.ActionTimeout timeout, InteractionAd interactionAd, String id, Promise promise) {
        super();
        this.timeout = timeout;
        this.interactionAd = interactionAd;
        this.id = id;
        this.promise = promise;
    }

    @Override
    public void onError(String message) {
        if (timeout.cancel()) {
            promise.reject(new Exception(message));
        }
    }

    @Override
    public void onLoaded(Setting setting) {
        if (timeout.cancel()) {
            // The holder is put into AdRegistry before resolving, so a showAd call made as soon as
            // the promise settles finds an InteractionAdHolder for this id.
            final InteractionAdHolder interactionHolder = new InteractionAdHolder();
            interactionHolder.setAd(interactionAd);
            AdRegistry.getInstance().put(id, interactionHolder);
            promise.resolve(id);
        }
    }
}
