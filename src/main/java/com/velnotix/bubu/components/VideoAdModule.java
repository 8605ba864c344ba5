/*
 * Adds playAd to the ad modules: a subclass loads videos under ids through loadAd, then plays one
 * later by that id and settles the play's promise.
 */
package com.velnotix.bubu.components;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * An ad module whose loaded ads are videos that JS plays by their id.
 */
public abstract class VideoAdModule extends AdModuleBase {
    protected VideoAdModule(ReactApplicationContext context) {
        super(context);
    }

    public abstract void playAd(String id, ReadableMap extraOpts, Promise promise);
}
