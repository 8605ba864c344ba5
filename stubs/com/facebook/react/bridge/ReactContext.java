// Stand-in for React Native's Java bridge (see README): the app's context as the modules see it.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

public class ReactContext extends ContextWrapper {
    /**
     * Never cleared here, unlike React Native, which drops it when the host is destroyed.
     */
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The host calls this when its activity comes to the front. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    /** Hands an event to the JS side; here it is logged under the tag that JS logs use. */
    public void emitDeviceEvent(String eventName, Object data) {
        Log.i("ReactNativeJS", eventName + " " + data);
    }
}
