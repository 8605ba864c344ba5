/*
 * Tests SplashAdModule together with the first view manager from BubuPackage. After a successful
 * load, setting the id on a fresh container adds one splash view with a skip button. Clicking the
 * splash and then skip logs show, click and close. In creative mode the skip button is not
 * clickable, and an unknown id leaves the container as it was.
 */
package com.velnotix.bubu.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.velnotix.earn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final Host host = new Host();
    private final SplashAdModule module = host.module("SplashAdModule");
    /**
     * The cast relies on the splash manager being first in the package's view manager list.
     */
    private final SplashAdViewManager manager =
            (SplashAdViewManager) new BubuPackage().createViewManagers(host.context).get(0);

    private String load(String id, String codeId, boolean creativeMode) {
        WritableNativeMap options = new WritableNativeMap();
        options.putBoolean("creativeMode", creativeMode);
        Host.JsPromise promise = new Host.JsPromise();
        module.loadAd(id, codeId, options, promise);
        Host.idle();
        // value stays null unless the promise resolved, and the error is returned in that case; an
        // empty code id, for example, gives 40006: code id is empty.
        return promise.value != null ? (String) promise.value : promise.error;
    }

    @Test
    public void loadedSplashShowsInTheViewAndReportsToJs() {
        assertEquals("s1", load("s1", "code-1", false));
        ViewGroup container = manager.createView(new ThemedReactContext(host.activity));
        manager.setId(container, "s1");
        // Setting a loaded id adds exactly one child to the container.
        assertEquals(1, container.getChildCount());
        View skip = container.findViewById(R.id.tt_splash_skip_btn);
        assertTrue(skip.isClickable());

        host.activity.setContentView(container);
        container.getChildAt(0).performClick();
        skip.performClick();
        assertEquals(Arrays.asList("ad_show s1", "ad_click s1", "ad_close s1"), Host.events());
    }

    @Test
    public void creativeModeSkipIsNotClickableAndUnknownIdsChangeNothing() {
        assertEquals("s2", load("s2", "code-2", true));
        ViewGroup container = manager.createView(new ThemedReactContext(host.activity));
        manager.setId(container, "s2");
        View splash = container.getChildAt(0);
        assertFalse(container.findViewById(R.id.tt_splash_skip_btn).isClickable());

        // An id that was never loaded changes nothing: the same single child stays in place.
        manager.setId(container, "unknown");
        assertEquals(1, container.getChildCount());
        assertSame(splash, container.getChildAt(0));

        assertEquals("40006: code id is empty", load("s3", "", false));
    }
}
