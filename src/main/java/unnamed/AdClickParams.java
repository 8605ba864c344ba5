/*
 * Holds the fields the player needs for an ad click. Most of them can only be set here, while the
 * download url and package name can also be read back.
 */
package unnamed;

/**
 * What the player needs to act on a click on an ad.
 */
public class AdClickParams {
    /**
     * Every field starts null and stays null until its setter runs; nothing checks the values.
     */
    private String buttonText;
    private String videoUrl;
    private String mainTitle;
    private String subTitle;
    private String iconUrl;
    private String downloadUrl;
    private String packageName;
    private String jumpUrl;
    private String extraData;

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
