/*
 * Timeout callback for interaction ad loading: once setActionTimeout runs it, it rejects the load
 * promise with a "timeout" IllegalStateException.
 */
package com.velnotix.bubu.components;

import com.facebook.react.bridge.Promise;

final class InteractionTimeoutRunnable implements Runnable {
    final Promise promise;

    InteractionTimeoutRunnable(Promise promise) {
        this.promise = promise;
    }

    @Override
    public final void run() {
        promise.reject(new IllegalStateException("timeout"));
    }
}
