/*
 * Cookies live in a static map shared by every instance and mirrored to the "cookies" preferences
 * file. init rebuilds the map from that file, saveFromResponse writes to both, and loadForRequest
 * reads only the map. init must run first, because saving edits the preferences it opens.
 */
package com.pelritec.lib_common.net.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar whose cookies are kept in SharedPreferences (key "domain;path;name", value in
 * Set-Cookie form), so they survive a restart.
 */
public class PersistentCookieStore implements CookieJar {

    private static final Map<String, Cookie> COOKIES = new ConcurrentHashMap<>();
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        COOKIES.clear();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The part of the key before the first semicolon is the domain, so "shop.test;/;sid"
            // gives shop.test. An http URL is built from it because Cookie.parse needs one.
            String domain = entry.getKey().substring(0, entry.getKey().indexOf(';'));
            Cookie cookie = Cookie.parse(HttpUrl.get("http://" + domain + "/"), String.valueOf(entry.getValue()));
            // Entries that fail to parse are skipped but stay in the file.
            if (cookie != null) {
                COOKIES.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            String key = cookie.domain() + ";" + cookie.path() + ";" + cookie.name();
            // An expiry already in the past is how a server deletes a cookie, so the cookie is
            // dropped from both the map and the file.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                COOKIES.remove(key);
                editor.remove(key);
            } else {
                COOKIES.put(key, cookie);
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : COOKIES.values()) {
            // Expired cookies stay in the map but are skipped here; matches checks domain, path
            // and secure flag against the URL.
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
