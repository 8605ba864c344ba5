/*
 * Stores the application context in AppContextHolder when the Application is created, so later
 * code can read it through AppContextHolder.getContext.
 */
package com.velnotix.earn;

import android.app.Application;

import unnamed.AppContextHolder;

/**
 * The app: hands its context to the ad SDK's code.
 */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
    }
}
