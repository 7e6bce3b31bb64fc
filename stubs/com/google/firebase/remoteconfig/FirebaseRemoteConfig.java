/* Stand-in for Firebase Remote Config (stubs/, not shipped): XML defaults, activation, and fetches that fail for want of a server. */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses XML defaults into a pending map that activate copies to the active map read by the
 * getters, and fails every fetch.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> pending = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(null);
    }

    /** Reads a defaults map, entries of key and value, through the app's Resources as the SDK's own init gives them. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("key".equals(parser.getName())) key = parser.nextText();
                else if ("value".equals(parser.getName())) pending.put(key, parser.nextText());
            }
            return new Task<>(null);
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            return new Task<>(e);
        }
    }

    public Task<Boolean> activate() {
        // Defaults show only after this call in this stub, whereas the real SDK serves them at
        // once.
        active.putAll(pending);
        return new Task<>(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>(new IOException("no Remote Config server is reachable"));
    }

    public Map<String, String> getAll() {
        return new HashMap<>(active);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
