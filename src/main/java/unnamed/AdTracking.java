/*
 * Holds an ad's tracking urls, one list per event, read from six JSON arrays by readJson. Each
 * list starts empty and readUrls always returns a list, so the getters never return null, before
 * or after a read.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking urls of an ad, one list for each event that is tracked.
 */
public class AdTracking {
    private List<String> showUrls = new ArrayList<String>();
    private List<String> clickUrls = new ArrayList<String>();
    private List<String> completeUrls = new ArrayList<String>();
    private List<String> downloadStartUrls = new ArrayList<String>();
    private List<String> downloadFinishUrls = new ArrayList<String>();
    private List<String> installUrls = new ArrayList<String>();

    public void readJson(JSONObject json) {
        // Each list is replaced, not added to, so a second readJson drops the urls of the first.
        showUrls = readUrls(json, "showUrls");
        clickUrls = readUrls(json, "clickUrls");
        completeUrls = readUrls(json, "completeUrls");
        downloadStartUrls = readUrls(json, "downloadStartUrls");
        downloadFinishUrls = readUrls(json, "downloadFinishUrls");
        installUrls = readUrls(json, "installUrls");
    }

    /**
     * A missing key or a non-array value gives an empty list. Inside an array, a non-string entry
     * is turned into its string form, so ["a", 5] gives "a" and "5".
     */
    private static List<String> readUrls(JSONObject json, String key) {
        List<String> urls = new ArrayList<String>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            urls.add(array.optString(i));
        }
        return urls;
    }

    /**
     * The lists are returned as they are, so a caller that changes one changes this object's
     * state.
     */
    public List<String> getShowUrls() {
        return showUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getCompleteUrls() {
        return completeUrls;
    }

    public List<String> getDownloadStartUrls() {
        return downloadStartUrls;
    }

    public List<String> getDownloadFinishUrls() {
        return downloadFinishUrls;
    }

    public List<String> getInstallUrls() {
        return installUrls;
    }
}
