/*
 * Turns one ad event into a single info log line under the AdReporter tag.
 */
package unnamed;

import android.content.Context;

/**
 * Records the ad events. No report server exists here: each event is one log line with all its
 * fields.
 */
public class AdReporter {
    private static final String logTag = "AdReporter";
    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Each argument appears as name=value in the order of the signature, for example "event=3
     * count=1 message=null sourceType=0 ...". Null strings print as null, and the method only
     * logs.
     */
    public void report(Context context, int event, int count, String message, int sourceType, int channel,
                       String placementId, int productId, int slotId, int slotType, int slotFlag, int code,
                       String uuid, String adType, String appId, String appKey, String requestId,
                       String extra, String detail) {
        Logger.info(logTag, "event=" + event + " count=" + count + " message=" + message
                + " sourceType=" + sourceType + " channel=" + channel + " placementId=" + placementId
                + " productId=" + productId + " slotId=" + slotId + " slotType=" + slotType
                + " slotFlag=" + slotFlag + " code=" + code + " uuid=" + uuid + " adType=" + adType
                + " appId=" + appId + " appKey=" + appKey + " requestId=" + requestId
                + " extra=" + extra + " detail=" + detail);
    }
}
