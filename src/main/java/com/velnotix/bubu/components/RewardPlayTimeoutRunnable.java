/*
 * Armed by playAd with 5000; when run, it rejects the play promise with a "timeout"
 * IllegalStateException.
 */
package com.velnotix.bubu.components;

import com.facebook.react.bridge.Promise;

final class RewardPlayTimeoutRunnable implements Runnable {
    final Promise promise;

    RewardPlayTimeoutRunnable(Promise promise) {
        this.promise = promise;
    }

    @Override
    public final void run() {
        promise.reject(new IllegalStateException("timeout"));
    }
}
