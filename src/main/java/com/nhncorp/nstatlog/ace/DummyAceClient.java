/*
 * Stands in for AceClient when no real client has been set: events are logged as warnings and
 * never sent.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.util.Log;

import com.nhncorp.nstatlog.ClientInfo;

public class DummyAceClient extends AceClient {

    private static final String TAG = "DummyAceClient";

    public DummyAceClient() {
        super(null, "", new ClientInfo(), null, false);
    }

    @Override
    protected String buildUserAgent(ClientInfo clientInfo) {
        return "";
    }

    @Override
    protected void init(Context context) {
    }

    @Override
    public void send(LogEvent event) {
        Log.w(TAG, "dummy aceClient");
    }
}
