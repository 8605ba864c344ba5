/*
 * Tests RewardVideoAdModule through Host. A load with user, reward and orientation options
 * resolves with the id and logs a cached event. A play with creativeMode switches on the
 * CreativeModeManager singleton and logs show, complete and close. An empty code id and an id that
 * was never loaded both reject.
 */
package com.velnotix.bubu.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.CreativeModeManager;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdModuleTest {
    private final Host host = new Host();
    private final RewardVideoAdModule module = host.module("RewardVideoAdModule");

    @Test
    public void loadsWithOptionsThenPlaysInCreativeMode() {
        WritableNativeMap options = new WritableNativeMap();
        options.putString("userId", "user-1");
        options.putString("rewardName", "coins");
        options.putInt("rewardAmount", 10);
        options.putInt("orientation", 2);
        Host.JsPromise load = new Host.JsPromise();
        module.loadAd("t1", "code-1", options, load);
        Host.idle();
        assertEquals("t1", load.value);
        // Loading alone logs video_ad_cached, and the play events are appended after it.
        assertEquals(Arrays.asList("video_ad_cached t1"), Host.events());

        WritableNativeMap playOptions = new WritableNativeMap();
        playOptions.putBoolean("creativeMode", true);
        Host.JsPromise play = new Host.JsPromise();
        // Checked before play, so the later true shows that play's creativeMode option is what
        // switched the singleton on.
        assertFalse(CreativeModeManager.getInstance().isEnabled());
        module.playAd("t1", playOptions, play);
        Host.idle();
        assertEquals("t1", play.value);
        assertEquals(1, play.settled);
        assertTrue(CreativeModeManager.getInstance().isEnabled());
        assertEquals(Arrays.asList("video_ad_cached t1", "ad_show t1", "video_ad_complete t1", "ad_close t1"),
                Host.events());
    }

    @Test
    public void emptyCodeIdAndUnloadedIdReject() {
        Host.JsPromise load = new Host.JsPromise();
        module.loadAd("t2", "", new WritableNativeMap(), load);
        Host.idle();
        // The text is code 40006 joined to its message by JsPromise's two-argument reject.
        assertEquals("40006: code id is empty", load.error);

        Host.JsPromise play = new Host.JsPromise();
        module.playAd("t2", new WritableNativeMap(), play);
        // The failed load left nothing under t2, so play rejects at once without idling.
        assertEquals("Ad has NOT been loaded.", play.error);
    }
}
