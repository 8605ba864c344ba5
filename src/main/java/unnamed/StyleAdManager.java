/*
 * Matches an AdItem to a StyleAdEntity of a style-ad response and logs style actions under its own
 * tag.
 */
package unnamed;

import com.tmsdk.module.ad.StyleAdEntity;

/**
 * Finds the style-ad entity of an ad and records what happens to it.
 */
public class StyleAdManager {
    private static final String logTag = "StyleAdManager";
    private static final StyleAdManager INSTANCE = new StyleAdManager();

    private StyleAdManager() {
    }

    public static StyleAdManager getInstance() {
        return INSTANCE;
    }

    /** The entity whose package name and icon url are the item's, else null. */
    public StyleAdEntity findEntity(StyleAdData styleAdData, AdItem adItem) {
        if (styleAdData == null || styleAdData.entities == null) {
            return null;
        }
        for (StyleAdEntity entity : styleAdData.entities) {
            // Both the package name and the icon url must match, and the first matching entity
            // wins. Each entity's fields are the receivers of equals, so both must be set.
            if (entity.mPkgName.equals(adItem.getPackageName()) && entity.mIconUrl.equals(adItem.getIconUrl())) {
                return entity;
            }
        }
        return null;
    }

    public void report(int action, StyleAdEntity entity, String detail, StyleAdData styleAdData) {
        // A null entity is allowed and prints pkg=null; only the action, the package name and the
        // detail are logged.
        Logger.info(logTag, "style action=" + action + " pkg=" + (entity == null ? null : entity.mPkgName)
                + " detail=" + detail);
    }
}
