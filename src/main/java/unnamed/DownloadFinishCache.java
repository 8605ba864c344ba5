/*
 * A process-wide store of finished downloads, keyed by a Long id and kept in a private
 * SharedPreferences file as one JSON array. The constructor loads any saved array into an
 * in-memory concurrent map. Each update or removal then rewrites the whole array, so memory and
 * storage stay in step. A download counts as finished only when its stored value equals the value
 * asked about. AppContextHolder must already hold a context before the first getInstance call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadFinishCache {

    private static volatile DownloadFinishCache instance;
    private SharedPreferences prefs;
    private final Map<Long, DownloadFinishRecord> finishedTasks = new ConcurrentHashMap<Long, DownloadFinishRecord>();

    private DownloadFinishCache() {
        prefs = AppContextHolder.getContext().getSharedPreferences("sp_download_finish_cache", Context.MODE_PRIVATE);
        loadCache();
    }

    /**
     * Double-checked locking on a volatile field, so at most one cache is created even when
     * threads race on the first call.
     */
    public static DownloadFinishCache getInstance() {
        if (instance == null) {
            synchronized (DownloadFinishCache.class) {
                if (instance == null) {
                    instance = new DownloadFinishCache();
                }
            }
        }
        return instance;
    }

    /**
     * A corrupt array stops loading at the failing element; entries read before it stay in the
     * map. A record with a duplicate id replaces the earlier one.
     */
    private void loadCache() {
        String json = prefs.getString("key_download_finish", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object != null) {
                        DownloadFinishRecord task = new DownloadFinishRecord();
                        task.readJson(object);
                        finishedTasks.put(task.getId(), task);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reuses an existing record by changing its value in place, or creates a new one, then writes
     * everything back to preferences.
     */
    public void updateTask(Long id, String value) {
        DownloadFinishRecord task = finishedTasks.get(id);
        if (task == null) {
            task = new DownloadFinishRecord(id, value);
        } else {
            task.setValue(value);
        }
        this.finishedTasks.put(id, task);
        persist();
    }

    /**
     * Serializes every record again on each call, so its cost grows with the number of entries.
     * apply() writes asynchronously.
     */
    public void persist() {
        if (this.finishedTasks == null) {
            return;
        }
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<Long, DownloadFinishRecord>> it = this.finishedTasks.entrySet().iterator();
        try {
            while (it.hasNext()) {
                array.put(it.next().getValue().toJson());
            }
            this.prefs.edit().putString("key_download_finish", array.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a record stored with a null value matches a
     * query with a null value. An unknown id always returns false.
     */
    public boolean isDownloadFinished(Long id, String value) {
        DownloadFinishRecord task = finishedTasks.get(id);
        return task != null && TextUtils.equals(value, task.getValue());
    }

    public void removeTask(Long id) {
        if (this.finishedTasks == null) {
            return;
        }
        this.finishedTasks.remove(id);
        persist();
    }
}
