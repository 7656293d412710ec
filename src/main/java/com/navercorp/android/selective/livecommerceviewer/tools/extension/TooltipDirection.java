/*
 * Names the four directions, left, top, right and bottom, that a tooltip can take.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension;

public enum TooltipDirection {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
