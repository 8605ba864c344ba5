/*
 * Builds a Robolectric activity and a React application context resumed on it, so modules find a
 * current activity. module looks up one of BubuPackage's native modules by name, idle runs the
 * work due on the main looper, and events reads back the JS events logged under the tag
 * ReactNativeJS. JsPromise records each settlement so tests can assert on it.
 */
package com.velnotix.bubu.components;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The React Native host's part in a test: an activity, the package's modules, the JS events. */
final class Host {
    /**
     * Built and set up at field initialisation so that the context below can be made on it.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ReactApplicationContext context = new ReactApplicationContext(activity);

    /**
     * Resuming makes this activity the context's current one; a test that wants no activity
     * resumes again with null.
     */
    Host() {
        context.onHostResume(activity);
    }

    @SuppressWarnings("unchecked")
    <T extends NativeModule> T module(String name) {
        // Asks the package for its module list on every call and returns the first module whose
        // getName matches. The cast to T is unchecked, so a wrong target type fails at the
        // caller's assignment.
        for (NativeModule module : new BubuPackage().createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return (T) module;
            }
        }
        throw new AssertionError("no module " + name);
    }

    static void idle() {
        // Runs only the tasks already due on the main looper, so results posted there reach the
        // test after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> events() {
        List<String> events = new ArrayList<>();
        // Only lines logged under this exact tag count. The list is rebuilt on each call, in
        // logged order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNativeJS")) {
            events.add(item.msg);
        }
        return events;
    }

    /** A JS promise that records how it settled, and how often. */
    static final class JsPromise implements Promise {
        Object value;
        String error;
        /**
         * Counts every resolve and reject, so a test can check that a promise settled exactly
         * once.
         */
        int settled;

        @Override
        public void resolve(Object value) {
            this.value = value;
            settled++;
        }

        @Override
        public void reject(Throwable throwable) {
            this.error = throwable.getMessage();
            settled++;
        }

        @Override
        public void reject(String code, String message) {
            // Joins code and message with a colon, giving messages such as AdFailed: empty
            // placement id that the tests compare against.
            this.error = code + ": " + message;
            settled++;
        }
    }
}
