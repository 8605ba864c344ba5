/*
 * React Native module for reward video ads loaded through TTAdSdk. loadAd turns extraOpts into an
 * AdSlot sized to the screen, requests the ad, and stores it in a TtRewardVideoHolder under the
 * given id. playAd fetches that holder, enables CreativeModeManager if asked, sets a
 * RewardVideoInteractionListener, and shows the ad on the UI thread. No action timeout is armed
 * here. The promises are settled by the early checks, the SDK callbacks or the interaction
 * listener.
 */
package com.velnotix.bubu.components;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import unnamed.AdHolder;
import unnamed.AdRegistry;
import unnamed.CreativeModeManager;
import unnamed.TtRewardVideoHolder;

public class RewardVideoAdModule extends VideoAdModule {

    public RewardVideoAdModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    @Override
    public void loadAd(String id, String codeId, ReadableMap extraOpts, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject(new IllegalStateException("Call outside activity"));
            return;
        }
        ReactApplicationContext rootContext = getReactApplicationContext();
        DisplayMetrics dm = rootContext.getResources().getDisplayMetrics();

        // A missing or null userId, rewardName or mediaExtra becomes an empty string, and a
        // missing rewardAmount becomes 0. For example, extraOpts {rewardAmount: 10} gives userId
        // "", rewardName "", amount 10, mediaExtra "" and orientation 0.
        String userId = extraOpts.hasKey("userId") && !extraOpts.isNull("userId")
                ? extraOpts.getString("userId")
                : "";
        int rewardAmount = extraOpts.hasKey("rewardAmount") ? extraOpts.getInt("rewardAmount") : 0;
        String rewardName = extraOpts.hasKey("rewardName") && !extraOpts.isNull("rewardName")
                ? extraOpts.getString("rewardName")
                : "";
        String mediaExtra = extraOpts.hasKey("mediaExtra") && !extraOpts.isNull("mediaExtra") ? extraOpts.getString("mediaExtra") : "";

        // The slot below asks for images at the full display size in pixels, taken from the
        // application's resources, for example 1080 by 2340 on such a screen.
        int orientation = extraOpts.hasKey("orientation") && !extraOpts.isNull("orientation") ? extraOpts.getInt("orientation") : 0;

        // Only 2 selects landscape; anything else falls back to portrait (1)
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .setSupportDeepLink(true)
                .setRewardName(rewardName == null ? "" : rewardName)
                .setRewardAmount(rewardAmount)
                .setUserID(userId)
                .setMediaExtra(mediaExtra == null ? "" : mediaExtra)
                .setOrientation(orientation == 2 ? 2 : 1)
                .build();

        // A new TTAdNative is created from the activity for each load, and its callbacks settle
        // the promise directly.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The SDK's numeric error code becomes the rejection code as a string, for example
                // code 5 rejects with code "5".
                promise.reject(String.valueOf(code), msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // An existing TtRewardVideoHolder for the id is reused and given the new ad. If
                // the id holds nothing or another holder type, a new TtRewardVideoHolder is put
                // under the id instead.
                AdHolder adHolder = AdRegistry.getInstance().get(id);
                if (!(adHolder instanceof TtRewardVideoHolder)) {
                    adHolder = new TtRewardVideoHolder();
                    AdRegistry.getInstance().put(id, adHolder);
                }
                ((TtRewardVideoHolder) adHolder).setAd(ttRewardVideoAd);

                promise.resolve(id);
            }

            @Override
            public void onRewardVideoCached() {
                // Caching is reported as a separate video_ad_cached event and does not touch the
                // promise.
                emitEvent("video_ad_cached", id);
            }
        });
    }

    @ReactMethod
    @Override
    public void playAd(String id, ReadableMap extraOpts, Promise promise) {
        // The registry check runs before the activity check, so an id that was never loaded is
        // reported even when no activity is present.
        AdHolder adHolder = AdRegistry.getInstance().get(id);
        if (!(adHolder instanceof TtRewardVideoHolder)) {
            promise.reject(new Exception("Ad has NOT been loaded."));
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject(new Exception("Call method outside activity."));
            return;
        }
        // The creativeMode flag is read, and CreativeModeManager enabled, on the UI thread just
        // before the ad is shown. A false or missing flag leaves the manager as it was; nothing
        // here turns it off.
        activity.runOnUiThread(() -> {
            boolean creativeMode = extraOpts.hasKey("creativeMode") && extraOpts.getBoolean("creativeMode");
            if (creativeMode) {
                CreativeModeManager.getInstance().enable();
            }
            TTRewardVideoAd ttRewardVideoAd = ((TtRewardVideoHolder) adHolder).getAd();
            ttRewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this, id, promise));
            // The current activity is read again on the UI thread here rather than reusing the one
            // checked before posting.
            ttRewardVideoAd.showRewardVideoAd(getCurrentActivity());
        });
    }
}
