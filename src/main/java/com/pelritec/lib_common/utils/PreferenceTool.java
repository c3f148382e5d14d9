/*
 * Keeps one SharedPreferences file and one Editor in static fields. init must run before any other
 * method. Reads come from the stored values only, so a put is not visible to getString, getInt or
 * getBoolean until apply() has been called.
 */
package com.pelritec.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences. put and clear are staged in one shared editor until apply().
 */
public class PreferenceTool {

    private static SharedPreferences preferences;
    /**
     * One editor is shared by every caller, so values staged anywhere are written together by the
     * next apply().
     */
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("cooking_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void clear() {
        // SharedPreferences applies a staged clear before the puts staged with it, whatever the
        // order of the calls.
        editor.clear();
    }

    public static void apply() {
        // Writes to disk asynchronously. The in-memory values that reads use change at once.
        editor.apply();
    }
}
