/*
 * A mutable slot for one ad of type T, null until setAd is called.
 */
package unnamed;

/**
 * Holds one loaded ad in AdRegistry.
 */
public class AdHolder<T> {
    private T ad;

    public void setAd(T ad) {
        this.ad = ad;
    }

    public T getAd() {
        return ad;
    }
}
