/*
 * Pairs a loaded splash ad with the creative-mode flag it was loaded under; both are fixed at
 * construction.
 */
package unnamed;

/**
 * A loaded splash ad and whether it was loaded in creative mode.
 */
public class SplashAdHolder<T> {
    private final T ad;
    private final boolean creativeMode;

    public SplashAdHolder(T ad, boolean creativeMode) {
        this.ad = ad;
        this.creativeMode = creativeMode;
    }

    public T getAd() {
        return ad;
    }

    public boolean isCreativeMode() {
        return creativeMode;
    }
}
