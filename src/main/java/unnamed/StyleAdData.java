/*
 * Holds a public, mutable list of style-ad entities that starts empty.
 */
package unnamed;

import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A style-ad response: its ads.
 */
public class StyleAdData {
    public List<StyleAdEntity> entities = new ArrayList<StyleAdEntity>();
}
