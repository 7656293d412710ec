/*
 * Supplies and stores cookies for one fixed URL through the WebView CookieManager. The constructor
 * probes whether the app can open a private SQLite database and creates the CookieSyncManager only
 * if it can. Until that succeeds, initialized stays false: getCookies returns an empty string and
 * setCookies does nothing. The volatile flag lets other threads see the result of the
 * constructor's initialization.
 */
package com.nhncorp.nstatlog;

import android.content.Context;
import android.database.sqlite.SQLiteClosable;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * WebKit 을 이용해서, cookie 를 제공하는 객체.
 */
public class WebKitCookieRepository implements CookieRepository {
    private static final String TAG = "WebkitCookieRepository";
    private String url;
    private volatile boolean initialized = false;

    public WebKitCookieRepository(String url, Context context) {
        this.url = url;
        initCookieManager(context);
    }

    /**
     * Reports the database as unavailable if opening it throws or returns null. A database that
     * opens is closed straight away, because only the probe matters.
     */
    private static final boolean isDatabaseUnavailable(Context context) {
        try {
            SQLiteClosable database = context.openOrCreateDatabase("webviewCache.db",
                    Context.MODE_PRIVATE, null);
            if (database != null) {
                database.close();
                return false;
            }
        } catch (Throwable t) {
            Log.w(TAG, t);
        }
        return true;
    }

    /**
     * url 에 해당하는 쿠키를 반환
     *
     * @return url 에 해당하는 cookie 문자열
     */
    @Override
    public String getCookies() {
        // Before a successful initialization, this returns an empty string rather than touching
        // CookieManager.
        if (!initialized) {
            return "";
        }

        // Any failure inside CookieManager is logged and turned into an empty string, so callers
        // are never handed an exception.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            return cookieManager.getCookie(url);
        } catch (Throwable t) {
            Log.w(TAG, t);
        }
        return "";
    }

    private synchronized void initCookieManager(Context context) {
        if (isDatabaseUnavailable(context)) {
            return;
        }

        CookieSyncManager.createInstance(context);
        initialized = true;
    }

    /**
     * url 에 해당하는 쿠키를 설정
     */
    @Override
    public void setCookies(String cookie) {
        if (!initialized) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        // Forces the sync manager to flush the new cookie to storage right after it is set.
        CookieSyncManager.getInstance().sync();
    }
}
