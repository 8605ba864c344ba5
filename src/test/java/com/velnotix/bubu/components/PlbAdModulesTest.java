/*
 * Drives the interaction and reward video modules through Host: each load and show or play is
 * followed by an idle, then the test checks the promise values and the JS event log. It also calls
 * download methods on the ads kept in AdRegistry to check how those events reach JS. It checks
 * rejection messages for empty codes, unknown ids and a missing activity, and times
 * setActionTimeout against the main looper clock.
 */
package com.velnotix.bubu.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdRegistry;
import unnamed.InteractionAdHolder;
import unnamed.RewardAdHolder;

@RunWith(RobolectricTestRunner.class)
public class PlbAdModulesTest {
    /**
     * Each test builds its own Host, so it gets a fresh activity and context.
     */
    private final Host host = new Host();
    private final PlbInteractionAdModule interaction = host.module("PlbInteractionAdModule");
    private final PlbRewardVideoAdModule reward = host.module("PlbRewardVideoAdModule");

    @Test
    public void interactionAdLoadsThenShowsWithCloseAndDownloadEvents() {
        Host.JsPromise load = new Host.JsPromise();
        interaction.loadAd("i1", "code-1", new WritableNativeMap(), load);
        // The load settles through work posted to the main looper, so its value is checked only
        // after idling.
        Host.idle();
        assertEquals("i1", load.value);

        Host.JsPromise show = new Host.JsPromise();
        interaction.showAd("i1", show);
        Host.idle();
        assertEquals("i1", show.value);
        // By the time the looper is idle, showing has resolved with the id and the ad has already
        // closed, which gives one close event.
        assertEquals(Arrays.asList("ad_close i1"), Host.events());

        // Downloads of a shown ad reach JS under their own names.
        ((InteractionAdHolder) AdRegistry.getInstance().get("i1")).getAd().onDownloadFinished("p", "a.apk");
        ((InteractionAdHolder) AdRegistry.getInstance().get("i1")).getAd().onInstalled("p", "a.apk");
        // Download payloads are logged as a map of pkgName and apkPath after the event name, and
        // they follow the earlier close event.
        assertEquals(Arrays.asList("ad_close i1", "ad_download_finished {pkgName=p, apkPath=a.apk}",
                "ad_installed {pkgName=p, apkPath=a.apk}"), Host.events());
        // Ad events that come after the show must not settle its promise a second time.
        assertEquals(1, show.settled);
    }

    @Test
    public void rewardVideoLoadsThenPlaysAndResolvesOnClose() {
        Host.JsPromise load = new Host.JsPromise();
        reward.loadAd("r1", "code-2", new WritableNativeMap(), load);
        Host.idle();
        assertEquals("r1", load.value);

        Host.JsPromise play = new Host.JsPromise();
        reward.playAd("r1", new WritableNativeMap(), play);
        Host.idle();
        assertEquals("r1", play.value);
        // Play resolves exactly once, and only after the show, complete and close events have been
        // logged in that order.
        assertEquals(1, play.settled);
        assertEquals(Arrays.asList("ad_show r1", "video_ad_complete r1", "ad_close r1"), Host.events());

        ((RewardAdHolder) AdRegistry.getInstance().get("r1")).getAd().onDownloadStarted("p");
        // The reward ad's download event carries the id in its map and lands fourth, after the
        // three play events.
        assertEquals("ad_download_stated {id=r1, pkgName=p}", Host.events().get(3));
    }

    @Test
    public void failedLoadsAndUnknownIdsReject() {
        Host.JsPromise interactionLoad = new Host.JsPromise();
        // An empty code id fails both loads with different shapes: the interaction error has no
        // code prefix, so it came through reject(Throwable), while the reward error came through
        // reject with code AdFailed.
        interaction.loadAd("i2", "", new WritableNativeMap(), interactionLoad);
        Host.JsPromise rewardLoad = new Host.JsPromise();
        reward.loadAd("r2", "", new WritableNativeMap(), rewardLoad);
        Host.idle();
        assertEquals("empty placement id", interactionLoad.error);
        assertEquals("AdFailed: empty placement id", rewardLoad.error);
        // A failed load leaves nothing in the registry under its id.
        assertNull(AdRegistry.getInstance().get("i2"));

        Host.JsPromise show = new Host.JsPromise();
        interaction.showAd("never-loaded", show);
        Host.JsPromise play = new Host.JsPromise();
        reward.playAd("never-loaded", new WritableNativeMap(), play);
        // Unknown ids reject at once, before any idle, with the same message from both modules.
        assertEquals("ad of id never-loaded has NOT been loaded", show.error);
        assertEquals("ad of id never-loaded has NOT been loaded", play.error);

        // Resuming with null clears the current activity, and the next load rejects synchronously.
        host.context.onHostResume(null);
        Host.JsPromise outside = new Host.JsPromise();
        interaction.loadAd("i3", "code-3", new WritableNativeMap(), outside);
        assertEquals("Call outside activity", outside.error);
    }

    @Test
    public void actionTimeoutRunsOnceUnlessCancelledFirst() {
        AtomicInteger runs = new AtomicInteger();
        // Both timeouts fall due at 2000 ms on the main looper clock, and cancelling the second
        // before then returns true.
        AdModuleBase.ActionTimeout ran = interaction.setActionTimeout(runs::incrementAndGet, 2000);
        AdModuleBase.ActionTimeout cancelled = interaction.setActionTimeout(runs::incrementAndGet, 2000);
        assertTrue(cancelled.cancel());

        // At 1999 ms neither action has run; one more millisecond fires only the uncancelled one,
        // and only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs.get());
        // After its action has run, the timeout reports timed out and can no longer be cancelled.
        assertTrue(ran.isTimedOut());
        assertFalse(ran.cancel());

        // Idling far past the deadline shows that the cancelled action never runs; cancelling it
        // again still returns true, and it never counts as timed out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, runs.get());
        assertTrue(cancelled.cancel());
        assertFalse(cancelled.isTimedOut());
    }
}
