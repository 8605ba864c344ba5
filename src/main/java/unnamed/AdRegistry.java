/*
 * Keeps one process-wide map from JS-chosen ids to ad holders, so a holder put by one module can
 * be read by any other.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded ads of all modules, by the id that JS chose for each.
 */
public class AdRegistry {
    private static final AdRegistry INSTANCE = new AdRegistry();

    /**
     * ConcurrentHashMap lets threads share the map, but it rejects null keys and values: put with
     * a null id or holder throws NullPointerException, while get answers null for a null id.
     */
    private final Map<String, AdHolder> holders = new ConcurrentHashMap<String, AdHolder>();

    private AdRegistry() {
    }

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public AdHolder get(String id) {
        return id == null ? null : holders.get(id);
    }

    public void put(String id, AdHolder holder) {
        // Replaces any holder already stored under the id, so reusing an id drops the earlier ad.
        holders.put(id, holder);
    }
}
