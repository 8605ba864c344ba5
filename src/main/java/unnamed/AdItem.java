/*
 * Parses one ad description from a JSON object into fields and exposes them through getters.
 * readJson is the only way to fill the fields, and nothing validates them. The two public report
 * flags are never touched by readJson and start false, so callers can mark an item's open and
 * click as reported.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One ad as the ad server describes it.
 */
public class AdItem {
    private String packageName;
    private String iconUrl;
    private String buttonText;
    private String mainTitle;
    private String subTitle;
    private String downloadUrl;
    private String jumpUrl;
    private String extraData;
    private int sourceType;
    private int channel;
    private String placementId;
    private String uuid;
    private int adType;
    private String appId;
    private String appKey;
    private String requestId;
    /**
     * Public and left alone by readJson, so they keep their values when the item is read again.
     */
    public boolean openReported;
    public boolean clickReported;

    /**
     * optString and optInt never throw. A missing string key gives the empty string, and a missing
     * or non-numeric int key gives 0. For example, a channel of "x" leaves channel at 0, while "3"
     * gives 3. A second call overwrites every field, even those absent from the new object.
     */
    public void readJson(JSONObject json) {
        packageName = json.optString("packageName");
        iconUrl = json.optString("iconUrl");
        buttonText = json.optString("buttonText");
        mainTitle = json.optString("mainTitle");
        subTitle = json.optString("subTitle");
        downloadUrl = json.optString("downloadUrl");
        jumpUrl = json.optString("jumpUrl");
        extraData = json.optString("extraData");
        sourceType = json.optInt("sourceType");
        channel = json.optInt("channel");
        placementId = json.optString("placementId");
        uuid = json.optString("uuid");
        adType = json.optInt("adType");
        appId = json.optString("appId");
        appKey = json.optString("appKey");
        requestId = json.optString("requestId");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getChannel() {
        return channel;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUuid() {
        return uuid;
    }

    public int getAdType() {
        return adType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRequestId() {
        return requestId;
    }
}
