/*
 * Three ordered progress states: waiting, in progress and ended.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum ProgressState {
    WAIT,

    PROGRESS,

    END,
}
