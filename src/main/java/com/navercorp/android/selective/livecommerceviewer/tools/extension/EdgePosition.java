/*
 * Names the four sides, left, top, right and bottom, where an edge can sit.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension;

public enum EdgePosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
