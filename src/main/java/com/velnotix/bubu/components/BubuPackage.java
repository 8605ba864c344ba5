/*
 * Lists this library's native modules and its one view manager for the React Native host, which
 * calls these methods as it builds its bridge.
 */
package com.velnotix.bubu.components;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The package that the React Native host asks for this library's modules and views.
 */
public final class BubuPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new set of modules is made on each call, and each one is bound to the context passed
        // in.
        return Arrays.<NativeModule>asList(
                new ServiceModule(reactContext),
                new PlbInteractionAdModule(reactContext),
                new PlbRewardVideoAdModule(reactContext),
                new RewardVideoAdModule(reactContext),
                new SplashAdModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The splash view manager is created with no context; it reaches loaded ads by their id.
        return Collections.<ViewManager>singletonList(new SplashAdViewManager());
    }
}
