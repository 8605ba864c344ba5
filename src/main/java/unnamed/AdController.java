/*
 * A single shared controller that reports ad lifecycle events and handles clicks on ads.
 * loadConfig fills the slot fields once from the splash config, and every later report call passes
 * those fields along with the ad's identifiers. loadAd turns an AdItem into click parameters, by
 * matching a style entity for source type 5 or copying the item's own fields for type 6. It then
 * hands them to the player helper with a listener that forwards download, install, open and click
 * events to the reporter, to tracking URLs, to the style-ad manager and to the caller's callbacks.
 * showSplashAd and reportShow report impressions. Per-item flags on AdItem keep click and open
 * reports from repeating.
 */
package unnamed;

import android.content.Context;

import com.pw.player.AdPlayerHelper;
import com.pw.us.Setting;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.HashMap;

public class AdController {

    private static final String logTag = "";

    /**
     * Remembers, per Setting, the style entity already reported for source type 5 in loadAd, so
     * the event-4 report fires once per Setting rather than on every call. It is a plain HashMap
     * with no locking.
     */
    private HashMap<Setting, StyleAdEntity> entityCache = new HashMap<Setting, StyleAdEntity>();
    /**
     * Starts at 343 and loadConfig writes the same value again. The slot fields below stay 0 until
     * loadConfig succeeds.
     */
    private int productId = 343;
    private int slotId;
    private int slotType;
    private int slotFlag;
    /**
     * Set only after a non-null splash config is read. A null config leaves it false, so the next
     * loadConfig call tries again.
     */
    private boolean configLoaded = false;

    private AdController() {
    }

    /**
     * Uses the holder-class idiom: the JVM creates INSTANCE lazily and thread-safely the first
     * time InstanceHolder is touched.
     */
    public static AdController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AdController INSTANCE = new AdController();
    }

    /**
     * Scans the entities in order and returns parameters filled from the first one whose package
     * name and icon URL both equal the item's. If nothing matches or the list is null or empty, it
     * returns an empty AdClickParams. Any exception, for example a null entity field, is logged
     * and whatever params exist are returned instead.
     */
    private AdClickParams matchStyleEntity(StyleAdData styleAdData, AdItem adItem) {
        AdClickParams adClickParams = new AdClickParams();
        try {

            if (styleAdData.entities != null && styleAdData.entities.size() > 0) {
                for (int i = 0; i < styleAdData.entities.size(); i++) {
                    StyleAdEntity styleAdEntity = styleAdData.entities.get(i);
                    if (styleAdEntity.mPkgName.equals(adItem.getPackageName()) && styleAdEntity.mIconUrl.equals(adItem.getIconUrl())) {
                        adClickParams.setButtonText(styleAdEntity.mBtnText);
                        adClickParams.setVideoUrl(styleAdEntity.mVideoUrl);
                        adClickParams.setMainTitle(styleAdEntity.mMainTitle);
                        adClickParams.setSubTitle(styleAdEntity.mSubTitle);
                        adClickParams.setIconUrl(styleAdEntity.mIconUrl);
                        adClickParams.setDownloadUrl(styleAdEntity.mDownloadUrl);
                        adClickParams.setPackageName(styleAdEntity.mPkgName);
                        adClickParams.setJumpUrl(styleAdEntity.mJumpUrl);
                        return adClickParams;
                    }
                }
                return adClickParams;
            }

        } catch (Throwable throwable) {
            Logger.info(logTag, StringDecoder.decode("") + throwable.toString());
        }
        return adClickParams;
    }

    /**
     * Builds click parameters straight from the AdItem with no video URL. It binds a default
     * TouchResult with false. Exceptions are logged and the partly filled params are still
     * returned.
     */
    private AdClickParams buildClickParams(AdItem adItem) {
        AdClickParams adClickParams = new AdClickParams();
        try {
            adClickParams.setButtonText(adItem.getButtonText());
            adClickParams.setVideoUrl("");
            adClickParams.setMainTitle(adItem.getMainTitle());
            adClickParams.setSubTitle(adItem.getSubTitle());
            adClickParams.setIconUrl(adItem.getIconUrl());
            adClickParams.setDownloadUrl(adItem.getDownloadUrl());
            adClickParams.setPackageName(adItem.getPackageName());
            adClickParams.setJumpUrl(adItem.getJumpUrl());
            adClickParams.setExtraData(adItem.getExtraData());
            AdPlayerHelper.bindTouch(adClickParams, TouchResult.createDefault(), false);
        } catch (Throwable throwable) {
            Logger.info(logTag, StringDecoder.decode("") + throwable.toString());
        }
        return adClickParams;
    }

    /**
     * Reports event 5008 using the item's own placement, uuid and ad type. It is called only from
     * onInstallResult when the result is 1.
     */
    private void reportAdEvent(Context context, AdItem adItem) {
        try {
            AdReporter.getInstance().report(context, 5008, 1,
                    "", adItem.getSourceType(), adItem.getChannel(), adItem.getPlacementId(), productId,
                    slotId, slotType, slotFlag,
                    0, adItem.getUuid(), String.valueOf(adItem.getAdType()),
                    adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                    "", "");
        } catch (Throwable throwable) {
            Logger.info(logTag, StringDecoder.decode("") + throwable.toString());
        }
    }

    /**
     * Returns at once after one successful load, so the slot values are fixed for the life of the
     * process. Exceptions are swallowed silently and leave configLoaded false.
     */
    public void loadConfig(Context context) {
        try {
            if (configLoaded) {
                return;
            }
            SplashConfig splashConfig = ConfigManager.getInstance().getSplashConfig(context);
            if (splashConfig != null) {
                this.productId = 343;
                this.slotId = splashConfig.getSlotId();
                this.slotType = splashConfig.getSlotType();
                this.slotFlag = splashConfig.getSlotFlag();
                configLoaded = true;
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Source type decides how params are built: 5 requires the origin bean to be StyleAdData or
     * the cast throws, 6 uses the item's fields, and any other type clicks with empty params. The
     * whole method is guarded, so any failure is logged and no click is handled.
     */
    public void loadAd(final Context context, Setting spec, final AdWrapper adWrapper,
                       final AdItem adItem, final TouchResult touchResult, final AdWrapper.AdCallback adCallback) {
        try {
            final Object originBean = adWrapper.getOriginBean();
            AdClickParams adClickParams = new AdClickParams();
            if (adItem.getSourceType() == 5) {
                adClickParams = matchStyleEntity((StyleAdData) originBean, adItem);
            }
            if (adItem.getSourceType() == 6) {
                adClickParams = buildClickParams(adItem);
            }
            // For type 5 the entity is looked up and reported with event 4 only when no entity is
            // cached for this spec. If findEntity returns null, null is cached and the next call
            // with the same spec reports again.
            if (adItem.getSourceType() == 5 && (entityCache != null)) {
                StyleAdEntity styleAdEntity = entityCache.get(spec);
                if (styleAdEntity == null) {
                    Logger.info(logTag, StringDecoder.decode(""));
                    styleAdEntity = StyleAdManager.getInstance().findEntity((StyleAdData) originBean, adItem);
                    StyleAdManager.getInstance().report(4, styleAdEntity, "", (StyleAdData) originBean);
                    entityCache.put(spec, styleAdEntity);
                } else {
                    Logger.info(logTag, StringDecoder.decode(""));
                }
            }
            // The anonymous listener captures context, spec, adItem, originBean and adCallback.
            // Every later event therefore reports against the values passed to this call, even if
            // the controller's slot fields change.
            AdPlayerHelper.handleClick(context, adClickParams, touchResult, new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(int code) {
                }

                @Override
                public void onStateChanged(int state) {
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onComplete() {
                    if (originBean instanceof AdTracking) {
                        AdTracking adTracking = (AdTracking) originBean;
                        AdPlayerHelper.reportUrls(context, adTracking.getCompleteUrls());
                    }
                }

                // Unlike onClick, this uses the spec's placement, uuid and ad type. The style-ad
                // open report for type 5 is guarded by adItem.openReported, so it fires at most
                // once per item while event 8 is sent on every open.
                @Override
                public void onAppOpened() {
                    AdReporter.getInstance().report(context, 8, 1,
                            "", adItem.getSourceType(), adItem.getChannel(), spec.getPlacementId(), productId,
                            slotId, slotType, slotFlag,
                            0, spec.getUuid(), String.valueOf(spec.getAdType()),
                            adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                            "", "");
                    if (adItem.getSourceType() == 5) {
                        if (!adItem.openReported) {
                            Logger.info(logTag, StringDecoder.decode(""));
                            adItem.openReported = true;
                            StyleAdEntity styleAdEntity = StyleAdManager.getInstance().findEntity((StyleAdData) originBean, adItem);
                            StyleAdManager.getInstance().report(8, styleAdEntity, "", (StyleAdData) originBean);
                        }
                    }
                }

                @Override
                public void onSkip() {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onMute() {

                }

                @Override
                public void onUnmute() {

                }

                @Override
                public void onReplay() {

                }

                // Order: interstitial listener first, then the type-5 style report with event 5,
                // then the bean's download-start tracking URLs when the origin bean implements
                // AdTracking.
                @Override
                public void onDownloadStarted(String source) {
                    Logger.info(logTag, StringDecoder.decode(""));
                    if (spec.getInterstitialListener() != null) {
                        spec.getInterstitialListener().onDownloadStarted(source);
                    }
                    if (adItem.getSourceType() == 5) {
                        StyleAdEntity styleAdEntity = StyleAdManager.getInstance().findEntity((StyleAdData) originBean, adItem);
                        StyleAdManager.getInstance().report(5, styleAdEntity, "", (StyleAdData) originBean);
                    }
                    if (originBean instanceof AdTracking) {
                        AdTracking adTracking = (AdTracking) originBean;
                        AdPlayerHelper.reportUrls(context, adTracking.getDownloadStartUrls());
                    }
                }

                @Override
                public void onClick(int clickType, TouchResult touchResult) {
                    // The click is counted only once per ad item
                    if (!adItem.clickReported) {
                        adItem.clickReported = true;
                        AdReporter.getInstance().report(context, 5, 1,
                                "", adItem.getSourceType(), adItem.getChannel(), adItem.getPlacementId(), productId,
                                slotId, slotType, slotFlag,
                                0, adItem.getUuid(), String.valueOf(adItem.getAdType()),
                                adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                                "", "");
                    }
                    // Click type 2 sends an extra event 3004 on every such click, independent of
                    // the once-only click report above. Tracking click URLs and the splash
                    // listener also run on every click.
                    if (clickType == 2) {
                        AdReporter.getInstance().report(context, 3004, 1,
                                "", adItem.getSourceType(), adItem.getChannel(), adItem.getPlacementId(), productId,
                                slotId, slotType, slotFlag,
                                0, adItem.getUuid(), String.valueOf(adItem.getAdType()),
                                adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                                "", "");
                    }
                    if (originBean instanceof AdTracking) {
                        AdTracking adTracking = (AdTracking) originBean;
                        AdPlayerHelper.reportClickUrls(context, adTracking.getClickUrls(), touchResult, true);
                    }
                    if (spec.getSplashAdListener() != null) {
                        spec.getSplashAdListener().onClicked();
                    }
                }

                @Override
                public void onDownloadFailed(String source) {

                }

                // Sends install tracking URLs, event 7, the interstitial callback and the type-5
                // style report with the install detail, then notifies adCallback. Each runs on
                // every install event.
                @Override
                public void onInstalled(String source, String detail) {
                    Logger.info(logTag, StringDecoder.decode(""));
                    if (originBean instanceof AdTracking) {
                        AdTracking adTracking = (AdTracking) originBean;
                        AdPlayerHelper.reportUrls(context, adTracking.getInstallUrls());
                    }
                    AdReporter.getInstance().report(context, 7, 1,
                            "", adItem.getSourceType(), adItem.getChannel(), spec.getPlacementId(), productId,
                            slotId, slotType, slotFlag,
                            0, spec.getUuid(), String.valueOf(spec.getAdType()),
                            adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                            "", "");
                    if (spec.getInterstitialListener() != null) {
                        spec.getInterstitialListener().onInstalled(source, detail);
                    }
                    if (adItem.getSourceType() == 5) {
                        StyleAdEntity styleAdEntity = StyleAdManager.getInstance().findEntity((StyleAdData) originBean, adItem);
                        StyleAdManager.getInstance().report(7, styleAdEntity, detail, (StyleAdData) originBean);
                    }
                    if (adCallback != null) {
                        adCallback.onInstalled();
                    }
                }

                // Same sequence as onInstalled but with download-finish URLs, event 6 and style
                // report 6, ending in adCallback.onDownloadFinished.
                @Override
                public void onDownloadFinished(String source, String detail) {
                    Logger.info(logTag, StringDecoder.decode(""));
                    if (originBean instanceof AdTracking) {
                        AdTracking adTracking = (AdTracking) originBean;
                        AdPlayerHelper.reportUrls(context, adTracking.getDownloadFinishUrls());
                    }
                    AdReporter.getInstance().report(context, 6, 1,
                            "", adItem.getSourceType(), adItem.getChannel(), spec.getPlacementId(), productId,
                            slotId, slotType, slotFlag,
                            0, spec.getUuid(), String.valueOf(spec.getAdType()),
                            adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                            "", "");
                    if (spec.getInterstitialListener() != null) {
                        spec.getInterstitialListener().onDownloadFinished(source, detail);
                    }
                    if (adItem.getSourceType() == 5) {
                        StyleAdEntity styleAdEntity = StyleAdManager.getInstance().findEntity((StyleAdData) originBean, adItem);
                        StyleAdManager.getInstance().report(6, styleAdEntity, detail, (StyleAdData) originBean);
                    }
                    if (adCallback != null) {
                        adCallback.onDownloadFinished();
                    }
                }

                // adCallback.onComplete can be reached from here and also from onInstallResult, so
                // a caller may see it more than once for one ad.
                @Override
                public void onFinish() {
                    if (adCallback != null) {
                        adCallback.onComplete();
                    }
                }

                // Only a result of 1 is acted on. Any other value is ignored, with no report and
                // no callback.
                @Override
                public void onInstallResult(int result) {
                    if (result == 1) {
                        reportAdEvent(context, adItem);
                        if (adCallback != null) {
                            adCallback.onComplete();
                        }
                    }

                }
            }, null);
        } catch (Throwable throwable) {
            Logger.error(logTag, StringDecoder.decode("") + throwable.toString());
        }
    }

    /**
     * Unlike the other public methods, this has no try/catch, so a null setting, adItem or
     * adWrapper, or a failed cast for type 5, throws to the caller. Events 3 and 4 are reported
     * with the application context, then show tracking URLs, then the style report 3, then
     * onShowed.
     */
    public void showSplashAd(Context context, AdItem adItem, Setting setting, AdWrapper adWrapper) {
        Logger.info(logTag, StringDecoder.decode(""));
        AdReporter.getInstance().report(context.getApplicationContext(), 3, 1,
                "", adItem.getSourceType(), adItem.getChannel(), setting.getPlacementId(), productId,
                slotId, slotType, slotFlag,
                0, setting.getUuid(), String.valueOf(setting.getAdType()),
                adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                "", "");
        AdReporter.getInstance().report(context.getApplicationContext(), 4, 1,
                "", adItem.getSourceType(), adItem.getChannel(), setting.getPlacementId(), productId,
                slotId, slotType, slotFlag,
                0, setting.getUuid(), String.valueOf(setting.getAdType()), adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(), "", "");

        Object originBean = adWrapper.getOriginBean();
        if (originBean instanceof AdTracking) {
            AdTracking adTracking = (AdTracking) originBean;
            AdPlayerHelper.reportUrls(context, adTracking.getShowUrls());
        }
        if (adItem.getSourceType() == 5) {
            Logger.info(logTag, StringDecoder.decode(""));
            StyleAdEntity styleAdEntity = StyleAdManager.getInstance().findEntity((StyleAdData) adWrapper.getOriginBean(), adItem);
            StyleAdManager.getInstance().report(3, styleAdEntity, "", (StyleAdData) adWrapper.getOriginBean());
        }
        if (setting.getSplashAdListener() != null) {
            setting.getSplashAdListener().onShowed();
        }

    }

    /**
     * Reports event 5007 with the item's own identifiers. Failures are logged, not thrown.
     */
    public void reportShow(Context context, AdItem adItem) {
        try {
            AdReporter.getInstance().report(context, 5007, 1,
                    "", adItem.getSourceType(), adItem.getChannel(), adItem.getPlacementId(), productId,
                    slotId, slotType, slotFlag,
                    0, adItem.getUuid(), String.valueOf(adItem.getAdType()),
                    adItem.getAppId(), adItem.getAppKey(), adItem.getRequestId(),
                    "", "");
        } catch (Throwable throwable) {
            Logger.info(logTag, StringDecoder.decode("") + throwable.toString());
        }
    }

}
