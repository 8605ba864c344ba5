/*
 * Pairs a download id with a value and converts the pair to and from a JSON object with the keys
 * id and value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A finished download: the download's id and the value it finished with.
 */
public class DownloadFinishRecord {
    private Long id;
    private String value;

    public DownloadFinishRecord() {
    }

    public DownloadFinishRecord(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public void readJson(JSONObject json) {
        // optLong gives 0 for a missing or non-numeric id and optString gives the empty string for
        // a missing value, so after a read id is never null, unlike after the no-argument
        // constructor.
        id = json.optLong("id");
        value = json.optString("value");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null id or value leaves its key out, because put with null removes the mapping.
        json.put("id", id);
        json.put("value", value);
        return json;
    }

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
