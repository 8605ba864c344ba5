/*
 * Keeps the application context in a static field for code that has no context of its own.
 */
package unnamed;

import android.content.Context;

/**
 * The application's context, handed over by the Application when it starts.
 */
public final class AppContextHolder {
    private static volatile Context context;

    private AppContextHolder() {
    }

    public static void setContext(Context context) {
        // Keeps the application-wide context rather than the one passed in; getContext answers
        // null until this runs.
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
