/*
 * Rejects a reward ad load with a "timeout" IllegalStateException, reaching the promise through
 * the LoadRewardRunnable that armed it.
 */
package com.velnotix.bubu.components;

final class RewardLoadTimeoutRunnable implements Runnable {
    final LoadRewardRunnable loader;

    RewardLoadTimeoutRunnable(LoadRewardRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.promise.reject(new IllegalStateException("timeout"));
    }
}
