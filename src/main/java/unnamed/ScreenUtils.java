/*
 * Picks the density at which a bitmap is drawn, from the screen's metrics.
 */
package unnamed;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The density a bitmap is drawn at: the screen's xdpi, or its density where xdpi is unknown. */
    public static int getTargetDensity(float xdpi, Context context) {
        // For example, an xdpi of 403.4 gives 403, while an xdpi of 0 or less falls back to
        // densityDpi, such as 440.
        return xdpi > 0 ? Math.round(xdpi) : context.getResources().getDisplayMetrics().densityDpi;
    }
}
