/*
 * Three-valued flag in which EMPTY stands apart from TRUE and FALSE.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum TriState {
    EMPTY,
    TRUE,
    FALSE
}
