/*
 * Keeps the app's settings in one private SharedPreferences file named setting, behind a single
 * shared instance. Every getter and setter opens that file through App's instance, so App.onCreate
 * must have run first.
 */
package demo.util;

import android.content.Context;
import android.content.SharedPreferences;

import demo.App;

/**
 * <p>The app's own settings (ad ids, times, hot splash), in a preferences file of their own.</p>
 */
public class SettingSp {
    private static final SettingSp sInstance = new SettingSp();

    public static SettingSp getInstance() {
        return sInstance;
    }

    /**
     * Fetched on each call through App.getInstance(), which is null until App.onCreate has run.
     */
    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * apply() writes to disk in the background, and reads through sp() see the new value at once.
     */
    public void setIntValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getStringValue(String key) {
        return getStringValue(key, "");
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void setStringValue(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
