/*
 * Holds one process-wide creative-mode flag that starts off and can only be turned on; volatile,
 * so a change made on one thread is seen on others.
 */
package unnamed;

/**
 * Whether ads play in creative mode; once enabled it stays on.
 */
public class CreativeModeManager {
    private static final CreativeModeManager INSTANCE = new CreativeModeManager();

    private volatile boolean enabled;

    private CreativeModeManager() {
    }

    public static CreativeModeManager getInstance() {
        return INSTANCE;
    }

    public void enable() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
