/*
 * Two ways to apply edges: to every side, or only to the top.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension;

public enum EdgeApplyMode {
    ALL,
    TOP_ONLY
}
