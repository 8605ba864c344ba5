/*
 * Covers small SDK pieces under Robolectric: AdConfig's builder and the flags it sets without
 * being asked, UriOpener starting WebActivity for a URI that no app takes, a UiImage drawable,
 * GestureTouchListener turning a down and up pair into one TouchResult, and DownloadFinishCache
 * reading, updating and writing its JSON list in shared preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pw.view.WebActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adConfigBuilderBuildsWhatWasSet() {
        Object payload = new Object();
        AdData ad = new AdConfig.AdConfigBuilder().setTitle("Game").setIconUrl("https://i/icon.png")
                .setPermissionUrl("https://p/perm").setExtra("{k:1}").setPayload(payload).setType(3).build();
        assertEquals("Game", ad.getTitle());
        assertEquals("https://i/icon.png", ad.getIconUrl());
        assertEquals("https://p/perm", ad.getPermissionUrl());
        assertEquals("{k:1}", ad.getExtra());
        assertSame(payload, ad.getPayload());
        assertEquals(3, ad.getType());
        // Clickable, show-info and allow-download come back true, and auto-play false, although
        // none of them was set.
        assertTrue(ad.isClickable() && ad.isShowInfo() && ad.isAllowDownload());
        assertFalse(ad.isAutoPlay());
    }

    @Test
    public void uriThatNoAppTakesOpensTheWebPage() {
        // No app takes this URI under Robolectric, so the opener starts WebActivity with the URL
        // and the title as extras.
        UriOpener.openUri(app, "Offer", "https://example.com/offer");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/offer", started.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("Offer", started.getStringExtra(WebActivity.EXTRA_TITLE));

        // Empty and null URIs start nothing, so the queue is empty once the first intent has been
        // taken.
        UriOpener.openUri(app, "Offer", "");
        UriOpener.openUri(app, "Offer", null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void uiImageGivesADrawable() {
        assertNotNull(UiImage.video_close.getDrawable(app));
    }

    @Test
    public void tapOnAViewGivesItsDownAndUpPoints() {
        List<TouchResult> taps = new ArrayList<>();
        View view = new View(app);
        view.setOnTouchListener(new GestureTouchListener(app) {
            @Override
            public void onTap(TouchResult touchResult) {
                taps.add(touchResult);
            }
        });
        // Down and up share one downTime, come 50 ms apart and move by one pixel, and that still
        // counts as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 11, 21, 0));
        assertEquals(1, taps.size());
        assertEquals(10, taps.get(0).downX, 0);
        assertEquals(20, taps.get(0).downY, 0);
        assertEquals(11, taps.get(0).upX, 0);
        // MotionEvent.obtain sets the raw coordinates equal to the given ones, so upRawY is 21,
        // the same as the view's up Y.
        assertEquals(21, taps.get(0).upRawY, 0);
    }

    @Test
    public void finishedDownloadsAreKeptAsJsonAndReadBack() throws Exception {
        // Seeds the preferences with one finished task, id 3 with value v3; commit writes
        // synchronously.
        app.getSharedPreferences("sp_download_finish_cache", Context.MODE_PRIVATE).edit()
                .putString("key_download_finish", "[{\"id\":3,\"value\":\"v3\"}]").commit();
        DownloadFinishCache cache = DownloadFinishCache.getInstance();
        assertTrue(cache.isDownloadFinished(3L, "v3"));

        // A finished download matches only on both id and value: 7 with v7 matches, while 7 with
        // other and 8 with v7 do not.
        cache.updateTask(7L, "v7");
        assertTrue(cache.isDownloadFinished(7L, "v7"));
        assertFalse(cache.isDownloadFinished(7L, "other"));
        assertFalse(cache.isDownloadFinished(8L, "v7"));
        // Removing id 3 rewrites the stored list, which then keeps only the entry for 7.
        cache.removeTask(3L);
        assertFalse(cache.isDownloadFinished(3L, "v3"));
        JSONArray kept = new JSONArray(app.getSharedPreferences("sp_download_finish_cache", Context.MODE_PRIVATE)
                .getString("key_download_finish", ""));
        assertEquals(1, kept.length());
        assertEquals(7L, kept.getJSONObject(0).getLong("id"));
    }
}
