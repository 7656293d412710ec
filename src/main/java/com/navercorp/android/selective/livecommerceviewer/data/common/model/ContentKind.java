/*
 * Single-constant enum; BROADCAST is the only content kind declared.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum ContentKind {
    BROADCAST,
}
