/*
 * React Native module that starts OngoingService with options from JavaScript. startOngoingService
 * builds an Intent carrying either the use_previous_setting flag alone or that flag plus running,
 * title and content. It then picks startForegroundService or startService and resolves with the
 * started component's short name or null.
 */
package com.velnotix.bubu.components;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.velnotix.bubu.service.OngoingService;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import unnamed.Checks;

public final class ServiceModule extends ReactContextBaseJavaModule {
    public ServiceModule(ReactApplicationContext context) {
        super(context);
        Checks.checkParameterIsNotNull(context, "context");
    }

    @Override
    public String getName() {
        // The module name seen by JavaScript is the class's simple name, ServiceModule.
        final String simpleName = ServiceModule.class.getSimpleName();
        Checks.checkExpressionValueIsNotNull(simpleName, "javaClass.simpleName");
        return simpleName;
    }

    @ReactMethod
    public final void startOngoingService(boolean running, String title, String content, ReadableMap extraOpts, Promise promise) {
        Checks.checkParameterIsNotNull(title, "title");
        Checks.checkParameterIsNotNull(content, "content");
        Checks.checkParameterIsNotNull(extraOpts, "extraOpts");
        Checks.checkParameterIsNotNull(promise, "promise");

        // When the extraOpts key illegalData is present and true, use_previous_setting is true. In
        // that case running, title and content are left out of the intent, even though they were
        // checked for null above.
        boolean usePreviousSetting = (extraOpts.hasKey("illegalData") && extraOpts.getBoolean("illegalData"));

        ComponentName componentName;
        Intent intent = new Intent(getReactApplicationContext(), OngoingService.class);
        intent.putExtra("use_previous_setting", usePreviousSetting);
        if (!usePreviousSetting) {
            intent
                    .putExtra("running", running)
                    .putExtra("title", title)
                    .putExtra("content", content);
        }

        // A running service needs foreground start on Android O and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !usePreviousSetting && running) {
            // Example: with running true and illegalData absent on Android O or later, the service
            // starts in the foreground. With illegalData true, the startService path is taken even
            // when running is true.
            componentName = getReactApplicationContext().startForegroundService(intent);
        } else {
            componentName = getReactApplicationContext().startService(intent);
        }

        // Context.startService and startForegroundService return null when no matching service
        // exists, so the promise can resolve with null instead of a component name.
        Object result = componentName != null ? componentName.flattenToShortString() : null;
        promise.resolve(result);
    }
}
