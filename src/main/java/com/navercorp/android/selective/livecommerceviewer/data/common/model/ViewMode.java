/*
 * Enumerates the two view modes, CHAT and WATCH, with no extra state.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum ViewMode {
    CHAT,

    WATCH,
}
