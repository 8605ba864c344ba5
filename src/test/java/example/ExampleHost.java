/*
 * Runs as a Robolectric test that prints instead of asserting. It builds an activity and a resumed
 * React context, indexes BubuPackage's modules by name, and then drives each in turn: interaction,
 * Plb reward, reward video, splash with its view manager, and the ongoing service. After each call
 * it idles the main looper so that posted results print. It ends by calling AdController directly
 * with an AdItem, an AdTracking and a Setting to show a splash ad and handle a click.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.pw.us.Setting;
import com.velnotix.bubu.components.BubuPackage;
import com.velnotix.bubu.components.PlbInteractionAdModule;
import com.velnotix.bubu.components.PlbRewardVideoAdModule;
import com.velnotix.bubu.components.RewardVideoAdModule;
import com.velnotix.bubu.components.ServiceModule;
import com.velnotix.bubu.components.SplashAdModule;
import com.velnotix.bubu.components.SplashAdViewManager;
import com.velnotix.bubu.service.OngoingService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdController;
import unnamed.AdItem;
import unnamed.AdTracking;
import unnamed.AdWrapper;
import unnamed.TouchResult;

/**
 * The example: plays the React Native host's part, and prints how each promise settled and the
 * events and log lines that followed. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() throws Exception {
        // Sending the shadow log to standard out prints every log line, JS events included, in
        // line with the promise output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(activity);
        // Resume before any module call; the interaction module, at least, rejects calls when no
        // activity is current.
        context.onHostResume(activity);
        Map<String, NativeModule> modules = new HashMap<>();
        // Keyed by getName, so a later module with the same name would replace an earlier one.
        for (NativeModule module : new BubuPackage().createNativeModules(context)) {
            modules.put(module.getName(), module);
        }

        PlbInteractionAdModule interaction = (PlbInteractionAdModule) modules.get("PlbInteractionAdModule");
        // Each promise prints its call label, so the output shows which call settled and how.
        interaction.loadAd("interaction-1", "interaction-code", new WritableNativeMap(), promise("PlbInteractionAdModule.loadAd"));
        // Idling lets the load settle before show is asked for the same id.
        idle();
        interaction.showAd("interaction-1", promise("PlbInteractionAdModule.showAd"));
        idle();

        PlbRewardVideoAdModule plbReward = (PlbRewardVideoAdModule) modules.get("PlbRewardVideoAdModule");
        plbReward.loadAd("reward-1", "reward-code", new WritableNativeMap(), promise("PlbRewardVideoAdModule.loadAd"));
        idle();
        plbReward.playAd("reward-1", new WritableNativeMap(), promise("PlbRewardVideoAdModule.playAd"));
        idle();

        RewardVideoAdModule reward = (RewardVideoAdModule) modules.get("RewardVideoAdModule");
        WritableNativeMap options = new WritableNativeMap();
        options.putString("userId", "user-1");
        options.putString("rewardName", "coins");
        options.putInt("rewardAmount", 10);
        options.putInt("orientation", 1);
        reward.loadAd("video-1", "video-code", options, promise("RewardVideoAdModule.loadAd"));
        idle();
        WritableNativeMap playOptions = new WritableNativeMap();
        playOptions.putBoolean("creativeMode", false);
        reward.playAd("video-1", playOptions, promise("RewardVideoAdModule.playAd"));
        idle();

        SplashAdModule splash = (SplashAdModule) modules.get("SplashAdModule");
        splash.loadAd("splash-1", "splash-code", new WritableNativeMap(), promise("SplashAdModule.loadAd"));
        idle();
        // A fresh package instance supplies the view manager, and the cast takes index 0 to be the
        // splash manager.
        SplashAdViewManager views = (SplashAdViewManager) new BubuPackage().createViewManagers(context).get(0);
        ViewGroup splashView = views.createView(new ThemedReactContext(activity));
        // Setting the loaded id puts the splash inside the container, so the printed count is 1
        // when the load succeeded.
        views.setId(splashView, "splash-1");
        activity.setContentView(splashView);
        System.out.println("SplashAdViewManager shows " + splashView.getChildCount() + " splash view");

        ServiceModule service = (ServiceModule) modules.get("ServiceModule");
        // This resolves without idling. The started intent is then handed to an OngoingService
        // built by Robolectric, and its notifications are printed.
        service.startOngoingService(true, "Earning", "3 coins today", new WritableNativeMap(), promise("ServiceModule.startOngoingService"));
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(OngoingService.class, started).create().startCommand(0, 1);
        for (Notification shown : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + shown.extras.getString(Notification.EXTRA_TITLE)
                    + " / " + shown.extras.getString(Notification.EXTRA_TEXT));
        }

        // As the ad SDK's own code: one ad shown as a splash, then clicked.
        AdItem item = new AdItem();
        // sourceType 6 with a package name and a download URL, the same kind of item
        // AdControllerTest clicks as a download ad.
        item.readJson(new JSONObject("{sourceType:6,packageName:'com.example.game',downloadUrl:'https://example.com/game.apk'}"));
        AdTracking tracking = new AdTracking();
        tracking.readJson(new JSONObject("{showUrls:['https://example.com/show'],clickUrls:['https://example.com/click']}"));
        // The last argument is where AdControllerTest passes its listener; here it is null, as is
        // the callback given to loadAd below.
        Setting setting = new Setting(activity, 2, "placement-1", 1, null);
        // loadConfig runs before showing, so the reports carry the slot read from the settings
        // file, as AdControllerTest checks.
        AdController.getInstance().loadConfig(activity);
        AdController.getInstance().showSplashAd(activity, item, setting, new AdWrapper(tracking));
        // loadAd with the default TouchResult handles a click at 0,0; AdControllerTest shows that
        // such a click reports and tracks the click and each download stage.
        AdController.getInstance().loadAd(activity, setting, new AdWrapper(tracking), item, TouchResult.createDefault(), null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a printing promise that never throws and may be settled any number of times.
     */
    private static Promise promise(String call) {
        return new Promise() {
            @Override
            public void resolve(Object value) {
                System.out.println(call + " resolved: " + value);
            }

            @Override
            public void reject(Throwable throwable) {
                System.out.println(call + " rejected: " + throwable.getMessage());
            }

            @Override
            public void reject(String code, String message) {
                System.out.println(call + " rejected: " + code + " " + message);
            }
        };
    }
}
