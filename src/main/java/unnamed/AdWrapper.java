/*
 * Wraps a loaded ad in its source's own object, kept untyped so one type can carry different
 * sources; callers cast getOriginBean to the type they expect.
 */
package unnamed;

/**
 * A loaded ad as its source gave it: StyleAdData for style ads, AdTracking for the others.
 */
public class AdWrapper {
    private final Object originBean;

    public AdWrapper(Object originBean) {
        this.originBean = originBean;
    }

    public Object getOriginBean() {
        return originBean;
    }

    /**
     * What the ad's owner hears of the download and install that a click started.
     */
    public interface AdCallback {
        void onInstalled();

        void onDownloadFinished();

        void onComplete();
    }
}
