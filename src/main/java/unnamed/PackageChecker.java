/*
 * Tells whether an app is installed by asking the package manager for its info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageChecker {
    private PackageChecker() {
    }

    /** Whether the package is installed on this device. */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, since only whether the lookup succeeds matters; a
            // missing package throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
