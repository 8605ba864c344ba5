// Stand-in for the bundled ad SDK (an ad service, see README): one ad request and its listener.
package com.pw.us;

import android.app.Activity;

import java.util.UUID;

public class Setting {
    private final int adType;
    private final String placementId;
    private final String uuid = UUID.randomUUID().toString();
    private IInterstitialAdListener interstitialListener;
    private IRewardAdListener rewardListener;
    private ISplashAdListener splashAdListener;

    private Setting(int adType, String placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    public Setting(Activity activity, int adType, String placementId, int adCount, IInterstitialAdListener listener) {
        this(adType, placementId);
        this.interstitialListener = listener;
    }

    public Setting(Activity activity, int adType, String placementId, IRewardAdListener listener) {
        this(adType, placementId);
        this.rewardListener = listener;
    }

    public Setting(Activity activity, int adType, String placementId, ISplashAdListener listener) {
        this(adType, placementId);
        this.splashAdListener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUuid() {
        return uuid;
    }

    public int getAdType() {
        return adType;
    }

    public IInterstitialAdListener getInterstitialListener() {
        return interstitialListener;
    }

    public ISplashAdListener getSplashAdListener() {
        return splashAdListener;
    }

    public IRewardAdListener getRewardListener() {
        return rewardListener;
    }
}
