/*
 * React Native view manager for splash ads. It creates a FrameLayout that fills its parent. When
 * the adId prop is set, it fills that layout with the splash view of the ad that
 * SplashLoadListener registered under the id. The creative-mode flag stored with the ad decides
 * whether the splash's skip button stays clickable.
 */
package com.velnotix.bubu.components;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.velnotix.earn.R;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import unnamed.AdHolder;
import unnamed.AdRegistry;
import unnamed.SplashAdContainer;
import unnamed.SplashAdHolder;
import unnamed.ViewProp;

public class SplashAdViewManager extends SimpleViewManager<ViewGroup> {

    @Override
    public String getName() {
        return SplashAdViewManager.class.getSimpleName();
    }

    @Override
    protected ViewGroup createViewInstance(ThemedReactContext reactContext) {
        ViewGroup container = new FrameLayout(reactContext);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @ViewProp(name = "adId")
    public void setId(ViewGroup container, String id) {
        // An id with no entry, or whose entry is not a SplashAdContainer, leaves the container
        // unchanged, so setting the prop before the ad has loaded causes no error.
        AdHolder adHolder = AdRegistry.getInstance().get(id);
        if (!(adHolder instanceof SplashAdContainer)) {
            return;
        }
        SplashAdContainer adContainer = (SplashAdContainer)adHolder;
        SplashAdHolder<TTSplashAd> holder = (SplashAdHolder<TTSplashAd>)adContainer.getAd();
        // Existing children are removed first, so setting a new adId swaps the splash view instead
        // of stacking views.
        container.removeAllViews();
        container.addView(holder.getAd().getSplashView());
        // The skip button is not clickable in creative mode
        container.findViewById(R.id.tt_splash_skip_btn).setClickable(!holder.isCreativeMode());
    }
}
