/*
 * Declares a read-only view of one ad: its text, urls, labels and flags, plus an untyped payload
 * and an int type, as each implementation provides them.
 */
package unnamed;

/**
 * The data of one ad.
 */
public interface AdData {
    String getExtra();

    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getButtonText();

    String getPackageName();

    String getDownloadUrl();

    String getDeepLink();

    String getLandingUrl();

    String getTrackingUrl();

    String getVersionName();

    String getPermissionUrl();

    String getPrivacyUrl();

    String getExtraData();

    String getSource();

    String getSlotId();

    String getTemplateId();

    String getAdTag();

    String getSourceLabel();

    String getLabel();

    /**
     * Untyped, so a caller must know what the implementation stored before casting it.
     */
    Object getPayload();

    int getType();

    boolean isClickable();

    boolean isShowInfo();

    boolean isAllowDownload();

    boolean isAutoPlay();
}
