/*
 * Reads splash_config.json from the app's assets on every call and builds a SplashConfig from its
 * slotId, slotType and slotFlag numbers; nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the SDK's settings from the file that ships in the app's assets.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The splash slot of the settings file, or null when there is no such file. */
    public SplashConfig getSplashConfig(Context context) throws IOException, JSONException {
        // The whole file is read in 1 KB chunks into memory and decoded as UTF-8 only at the end,
        // so a multi-byte character split across two chunks still decodes correctly.
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open("splash_config.json")) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        JSONObject json = new JSONObject(text.toString("UTF-8"));
        return new SplashConfig(json.getInt("slotId"), json.getInt("slotType"), json.getInt("slotFlag"));
    }
}
