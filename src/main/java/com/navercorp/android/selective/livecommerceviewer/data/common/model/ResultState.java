/*
 * Three result states: waiting, done, or unable to complete.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum ResultState {
    WAIT,

    DONE,

    UNABLE,
}
