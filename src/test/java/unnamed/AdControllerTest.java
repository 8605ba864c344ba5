/*
 * Tests the AdController singleton by counting AdReporter log lines per event number and by
 * reading the AdPlayerHelper and StyleAdManager logs. A reflective proxy listener and an
 * AdCallback both append what they hear to one list. The cases are a click on a download ad of
 * sourceType 6, a click on a style ad of sourceType 5 whose data holds several entities, a splash
 * show, and reading the slot from config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.pw.us.IInterstitialAdListener;
import com.pw.us.ISplashAdListener;
import com.pw.us.Setting;
import com.tmsdk.module.ad.StyleAdEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared by the proxy listener and the callback, so the order between their calls can be
     * checked.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * org.json parses leniently, so the unquoted keys and single-quoted strings used below are
     * accepted.
     */
    private static AdItem item(String json) throws Exception {
        AdItem item = new AdItem();
        item.readJson(new JSONObject(json));
        return item;
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * The trailing space in the prefix keeps event=5 from also counting event=5008 lines.
     */
    private static int reported(int event) {
        int count = 0;
        for (String line : logs("AdReporter")) {
            count += line.startsWith("event=" + event + " ") ? 1 : 0;
        }
        return count;
    }

    /**
     * Every listener method that is called lands in heard as listener.<name>, whatever its
     * arguments.
     */
    private final IInterstitialAdListener interstitial = (IInterstitialAdListener) java.lang.reflect.Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{IInterstitialAdListener.class},
            (proxy, method, args) -> heard.add("listener." + method.getName()));

    private final AdWrapper.AdCallback callback = new AdWrapper.AdCallback() {
        @Override
        public void onInstalled() {
            heard.add("callback.onInstalled");
        }

        @Override
        public void onDownloadFinished() {
            heard.add("callback.onDownloadFinished");
        }

        @Override
        public void onComplete() {
            heard.add("callback.onComplete");
        }
    };

    @Test
    public void clickOnADownloadAdReportsTracksAndTellsListeners() throws Exception {
        AdTracking tracking = new AdTracking();
        tracking.readJson(new JSONObject("{clickUrls:['https://t/click'],downloadStartUrls:['https://t/start'],"
                + "downloadFinishUrls:['https://t/finish'],installUrls:['https://t/install']}"));
        AdItem item = item("{sourceType:6,packageName:'com.game',downloadUrl:'https://d/game.apk',placementId:'p6'}");
        Setting setting = new Setting(activity, 2, "p6", 1, interstitial);

        // One click reports events 5, 6, 7 and 5008 once each and hits the click URL and then the
        // three download tracking URLs.
        AdController.getInstance().loadAd(activity, setting, new AdWrapper(tracking), item, TouchResult.createDefault(), callback);
        assertEquals(1, reported(5));
        assertEquals(1, reported(6));
        assertEquals(1, reported(7));
        assertEquals(1, reported(5008));
        // subList(1, 5) skips the helper's first log line and takes the four tracking reports; the
        // click is reported at the default touch point 0.0,0.0.
        assertEquals(List.of("report click https://t/click at 0.0,0.0", "report https://t/start",
                "report https://t/finish", "report https://t/install"), logs("AdPlayerHelper").subList(1, 5));
        // For each download stage the listener hears first and the AdCallback second, and
        // onComplete comes last.
        assertEquals(List.of("listener.onDownloadStarted", "listener.onDownloadFinished", "callback.onDownloadFinished",
                "listener.onInstalled", "callback.onInstalled", "callback.onComplete"), heard);

        // A second click on the same item reports event 6 again while event 5 stays at one.
        AdController.getInstance().loadAd(activity, setting, new AdWrapper(tracking), item, TouchResult.createDefault(), callback);
        assertEquals(1, reported(5));
        assertEquals(2, reported(6));
    }

    @Test
    public void styleAdClickTakesItsParamsFromTheMatchingEntity() throws Exception {
        StyleAdData data = new StyleAdData();
        // Two entities are given, and the item's package and icon URL equal those of the second.
        data.entities.add(entity("com.other", "https/i/other.png", "https://d/other.apk"));
        data.entities.add(entity("com.style", "https/i/style.png", "https://d/style.apk"));
        AdItem item = item("{sourceType:5,packageName:'com.style',iconUrl:'https/i/style.png'}");

        AdController.getInstance().loadAd(activity, new Setting(activity, 2, "p5", 1, interstitial), new AdWrapper(data),
                item, TouchResult.createDefault(), null);
        assertEquals(1, reported(6));
        assertTrue(heard.contains("listener.onDownloadStarted"));
        // Style actions 4, 5 and 6 are logged for the matched package only; the last carries the
        // apk path in the cache directory, named after the package, as in cacheDir/com.style.apk.
        assertEquals(List.of("style action=4 pkg=com.style detail=", "style action=5 pkg=com.style detail=",
                "style action=6 pkg=com.style detail=" + activity.getCacheDir() + "/com.style.apk"),
                logs("StyleAdManager").subList(0, 3));
    }

    private static StyleAdEntity entity(String pkg, String icon, String download) {
        StyleAdEntity entity = new StyleAdEntity();
        entity.mPkgName = pkg;
        entity.mIconUrl = icon;
        entity.mDownloadUrl = download;
        return entity;
    }

    @Test
    public void splashShowReportsAndTellsTheSplashListener() throws Exception {
        AdTracking tracking = new AdTracking();
        tracking.readJson(new JSONObject("{showUrls:['https://t/show']}"));
        // This Setting takes a splash listener as its fourth argument and has no fifth.
        Setting setting = new Setting(activity, 1, "splash-1", new ISplashAdListener() {
            @Override
            public void onShowed() {
                heard.add("splash.onShowed");
            }

            @Override
            public void onClicked() {
                heard.add("splash.onClicked");
            }
        });

        // Showing a splash reports events 3 and 4 once each, hits only the show URL, and calls
        // onShowed but not onClicked.
        AdController.getInstance().showSplashAd(activity, item("{sourceType:6}"), setting, new AdWrapper(tracking));
        assertEquals(1, reported(3));
        assertEquals(1, reported(4));
        assertEquals(List.of("report https://t/show"), logs("AdPlayerHelper"));
        assertEquals(List.of("splash.onShowed"), heard);
    }

    @Test
    public void loadConfigTakesTheSlotFromTheSettingsFile() throws Exception {
        Context context = activity.getApplicationContext();
        // loadConfig runs before reportShow, so the report carries the slot values read from the
        // settings file.
        AdController.getInstance().loadConfig(context);
        AdController.getInstance().reportShow(context, item("{sourceType:6}"));
        // The first report line also serves as the failure message, so a mismatch shows what was
        // actually logged.
        assertTrue(logs("AdReporter").get(0), logs("AdReporter").get(0).contains(" slotId=1 slotType=1 slotFlag=1 "));
    }
}
