/*
 * Wraps the app's default shared preferences so screens read settings by key with a fallback value
 * and write them one key at a time. Each write opens its own editor and applies it, so reads see
 * the new value at once while saving to disk happens in the background.
 */
package com.teltalix.mathsmatch.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the game's settings in the app's default shared preferences.
 */
public class Pref {

    private SharedPreferences preferences;

    public Pref(Context context) {
        // These are the same default preferences the tests read and write directly, so values
        // stored there show up here.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
