/*
 * Gives the ad modules their shared plumbing: each subclass's loadAd loads an ad under an id
 * chosen by JS, getActivity supplies the activity an SDK needs, emitEvent sends results to JS as
 * device events, and setActionTimeout starts a race between a main-looper timer and an ad's
 * callback. The callback calls cancel() and goes on only when it returns true. When cancel()
 * returns false, the timeout's Runnable has already run and settled the outcome. All timers share
 * one Handler, so every timeout runs on the main thread.
 */
package com.velnotix.bubu.components;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;

/**
 * The base of the ad modules: loading under an id, the current activity, events to JS and the
 * timeouts that race an ad's callbacks.
 */
public abstract class AdModuleBase extends ReactContextBaseJavaModule {
    /**
     * Bound to the main looper, so a timeout posted from any thread still runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected AdModuleBase(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // Each subclass is exposed to JS under its own simple class name, so SplashAdModule is
        // reached in JS as SplashAdModule.
        return getClass().getSimpleName();
    }

    public abstract void loadAd(String id, String codeId, ReadableMap extraOpts, Promise promise);

    /** The current activity; throws when the module is called outside one. */
    protected final Activity getActivity() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            throw new IllegalStateException("Call outside activity");
        }
        return activity;
    }

    final void emitEvent(String name, Object data) {
        getReactApplicationContext().emitDeviceEvent(name, data);
    }

    /** Runs onTimeout on the main looper after ms, unless the returned timeout is cancelled first. */
    final ActionTimeout setActionTimeout(Runnable onTimeout, int ms) {
        ActionTimeout timeout = new ActionTimeout(onTimeout);
        mainHandler.postDelayed(timeout, ms);
        return timeout;
    }

    /**
     * A pending timeout. cancel() tells whether the caller came first: true until the timeout has
     * run, however often it is called, false after.
     */
    public final class ActionTimeout implements Runnable {
        private final Runnable onTimeout;
        /**
         * cancelled stops a run that was dequeued but has not yet acted; timedOut records that
         * onTimeout ran, so cancel can report who came first.
         */
        private boolean cancelled;
        private boolean timedOut;

        ActionTimeout(Runnable onTimeout) {
            this.onTimeout = onTimeout;
        }

        @Override
        public synchronized void run() {
            if (!cancelled) {
                timedOut = true;
                onTimeout.run();
            }
        }

        public synchronized boolean cancel() {
            // Removing the callback stops a run that is still queued; setting cancelled also
            // covers a run that has already left the queue.
            mainHandler.removeCallbacks(this);
            cancelled = true;
            return !timedOut;
        }

        public synchronized boolean isTimedOut() {
            return timedOut;
        }
    }
}
