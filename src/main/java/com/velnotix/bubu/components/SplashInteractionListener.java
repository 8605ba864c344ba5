/*
 * Turns a splash ad's click, show, skip and countdown end into device events, taking the module
 * and the id from the SplashLoadListener it was given.
 */
package com.velnotix.bubu.components;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Emits a loaded splash ad's events to JS with the id it was loaded under.
 */
final class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashLoadListener loader;

    SplashInteractionListener(SplashLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loader.module.emitEvent("ad_click", loader.id);
    }

    @Override
    public void onAdShow(View view, int type) {
        loader.module.emitEvent("ad_show", loader.id);
    }

    @Override
    public void onAdSkip() {
        // A skip and the end of the countdown both send ad_close, so JS cannot tell the two apart.
        loader.module.emitEvent("ad_close", loader.id);
    }

    @Override
    public void onAdTimeOver() {
        loader.module.emitEvent("ad_close", loader.id);
    }
}
