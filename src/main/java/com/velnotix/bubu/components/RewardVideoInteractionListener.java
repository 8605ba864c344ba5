/*
 * Bridges one play of a reward video to JS. The play's promise resolves with the ad's id when the
 * ad shows, and show, completion and close are sent as device events carrying that id.
 */
package com.velnotix.bubu.components;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.react.bridge.Promise;

/**
 * Settles a playAd promise of RewardVideoAdModule once the ad shows, and emits the play's events to
 * JS with the ad's id.
 */
final class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoAdModule module;
    final String id;
    final Promise promise;

    RewardVideoInteractionListener(RewardVideoAdModule module, String id, Promise promise) {
        this.module = module;
        this.id = id;
        this.promise = promise;
    }

    @Override
    public void onAdShow() {
        promise.resolve(id);
        module.emitEvent("ad_show", id);
    }

    @Override
    public void onVideoComplete() {
        module.emitEvent("video_ad_complete", id);
    }

    @Override
    public void onAdClose() {
        module.emitEvent("ad_close", id);
    }

    @Override
    public void onVideoError() {
        // A video error is the only path that fails the play; it sends no event, so JS learns of
        // it only through the promise.
        promise.reject("AdFailed", "video error");
    }
}
