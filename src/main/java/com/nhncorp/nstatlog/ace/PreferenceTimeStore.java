/*
 * Persists one long, the last event time, in private shared preferences so that a new AceClient
 * resumes its bt sequence. commit writes synchronously on the calling thread. A missing value
 * reads as -1, which matches AceClient's initial value.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Shared preference 를 이용한 시간 정보 저장소
 */
public class PreferenceTimeStore implements TimeStore {
    public static final String PREFS_NAME = "ace-param-repo";
    private static final String KEY_TIME = "time";
    private static final String TAG = "aceClient";
    private SharedPreferences prefs;

    public PreferenceTimeStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setLastEventTime(long lastEventTime) {
        prefs.edit().putLong(KEY_TIME, lastEventTime).commit();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "startTime saved in SharedPreferences: " + lastEventTime);
        }
    }

    @Override
    public long getLastEventTime() {
        return prefs.getLong(KEY_TIME, -1);
    }
}
