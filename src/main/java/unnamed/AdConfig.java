/*
 * An immutable bundle of ad display and tracking values, served through the AdData getters. All
 * values are collected on the nested AdConfigBuilder and copied into a new AdConfig in one step
 * when build() is called. After that nothing in the class changes them, so an instance can be
 * passed around and read freely. Fields not set on the builder keep the builder's defaults: null
 * strings, a type of 0, clickable, showInfo and allowDownload true, and autoPlay false.
 */
package unnamed;

public class AdConfig implements AdData {
    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private String buttonText;
    private String packageName;
    private String downloadUrl;
    private String deepLink;
    private String landingUrl;
    private String trackingUrl;
    private String versionName;
    private String permissionUrl;
    private String privacyUrl;
    private String extraData;
    private String source;
    private String slotId;
    private String templateId;
    private String adTag;
    private String sourceLabel;
    private String label;
    private String extra;
    /**
     * Marked transient, so Java serialization skips it and a deserialized copy has a null payload.
     * This differs from every other field.
     */
    private transient Object payload;
    private int type;
    private boolean clickable;
    private boolean showInfo;
    private boolean allowDownload;
    private boolean autoPlay;

    /**
     * Private, so the builder is the only way to create an instance. It copies each builder field
     * one by one, so adding a field means adding it to the builder, to this list and to a getter.
     */
    private AdConfig(AdConfigBuilder adConfigBuilder) {
        this.title = adConfigBuilder.title;
        this.description = adConfigBuilder.description;
        this.iconUrl = adConfigBuilder.iconUrl;
        this.imageUrl = adConfigBuilder.imageUrl;
        this.buttonText = adConfigBuilder.buttonText;
        this.packageName = adConfigBuilder.packageName;
        this.downloadUrl = adConfigBuilder.downloadUrl;
        this.deepLink = adConfigBuilder.deepLink;
        this.landingUrl = adConfigBuilder.landingUrl;
        this.trackingUrl = adConfigBuilder.trackingUrl;
        this.versionName = adConfigBuilder.versionName;
        this.permissionUrl = adConfigBuilder.permissionUrl;
        this.privacyUrl = adConfigBuilder.privacyUrl;
        this.extraData = adConfigBuilder.extraData;
        this.source = adConfigBuilder.source;
        this.slotId = adConfigBuilder.slotId;
        this.templateId = adConfigBuilder.templateId;
        this.adTag = adConfigBuilder.adTag;
        this.sourceLabel = adConfigBuilder.sourceLabel;
        this.label = adConfigBuilder.label;
        // Only the reference is stored, so the object handed to setPayload is shared between the
        // builder and every config built from it.
        this.payload = adConfigBuilder.payload;
        this.type = adConfigBuilder.type;
        this.clickable = adConfigBuilder.clickable;
        this.showInfo = adConfigBuilder.showInfo;
        this.allowDownload = adConfigBuilder.allowDownload;
        this.autoPlay = adConfigBuilder.autoPlay;
        this.extra = adConfigBuilder.extra;
    }

    @Override
    public String getExtra() {
        return this.extra;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public String getButtonText() {
        return this.buttonText;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    @Override
    public String getDeepLink() {
        return this.deepLink;
    }

    @Override
    public String getLandingUrl() {
        return this.landingUrl;
    }

    @Override
    public String getTrackingUrl() {
        return this.trackingUrl;
    }

    @Override
    public String getVersionName() {
        return this.versionName;
    }

    @Override
    public String getPermissionUrl() {
        return this.permissionUrl;
    }

    @Override
    public String getPrivacyUrl() {
        return this.privacyUrl;
    }

    @Override
    public String getExtraData() {
        return this.extraData;
    }

    @Override
    public String getSource() {
        return this.source;
    }

    @Override
    public String getSlotId() {
        return this.slotId;
    }

    @Override
    public String getTemplateId() {
        return this.templateId;
    }

    @Override
    public String getAdTag() {
        return this.adTag;
    }

    @Override
    public String getSourceLabel() {
        return this.sourceLabel;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public boolean isClickable() {
        return this.clickable;
    }

    @Override
    public boolean isShowInfo() {
        return this.showInfo;
    }

    @Override
    public boolean isAllowDownload() {
        return this.allowDownload;
    }

    @Override
    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    /**
     * Mutable collector for AdConfig values. Each setter returns this so calls can be chained, and
     * build() may be called again after more setters to produce further independent configs.
     */
    public static final class AdConfigBuilder {
        private String title;
        private String description;
        private String iconUrl;
        private String imageUrl;
        private String buttonText;
        private String packageName;
        private String downloadUrl;
        private String deepLink;
        private String landingUrl;
        private String trackingUrl;
        private String versionName;
        private String permissionUrl;
        private String privacyUrl;
        private String extraData;
        private String source;
        private String slotId;
        private String templateId;
        private String adTag;
        private String sourceLabel;
        private String label;
        private String extra;
        private Object payload;
        private int type;
        /**
         * The boolean defaults matter because the constructor copies them unconditionally: a
         * config built without setClickable, setShowInfo or setAllowDownload reports true for
         * each, and without setAutoPlay reports false.
         */
        private boolean clickable = true;
        private boolean showInfo = true;
        private boolean allowDownload = true;
        private boolean autoPlay = false;

        public AdConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AdConfigBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public AdConfigBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public AdConfigBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AdConfigBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public AdConfigBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AdConfigBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public AdConfigBuilder setDeepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public AdConfigBuilder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            return this;
        }

        public AdConfigBuilder setTrackingUrl(String trackingUrl) {
            this.trackingUrl = trackingUrl;
            return this;
        }

        public AdConfigBuilder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public AdConfigBuilder setPermissionUrl(String permissionUrl) {
            this.permissionUrl = permissionUrl;
            return this;
        }

        public AdConfigBuilder setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public AdConfigBuilder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public AdConfigBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AdConfigBuilder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public AdConfigBuilder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public AdConfigBuilder setAdTag(String adTag) {
            this.adTag = adTag;
            return this;
        }

        public AdConfigBuilder setSourceLabel(String sourceLabel) {
            this.sourceLabel = sourceLabel;
            return this;
        }

        public AdConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AdConfigBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public AdConfigBuilder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }

        /**
         * No range check is made; any int is stored and returned unchanged by getType. The default
         * is 0 when never set.
         */
        public AdConfigBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public AdConfigBuilder setShowInfo(boolean showInfo) {
            this.showInfo = showInfo;
            return this;
        }

        public AdConfigBuilder setAllowDownload(boolean allowDownload) {
            this.allowDownload = allowDownload;
            return this;
        }

        public AdConfigBuilder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public AdConfigBuilder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        /**
         * Takes a snapshot of the builder's current state. Later setter calls on this builder do
         * not affect configs already built, except through the shared payload reference.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
