/*
 * Names three viewer events as constants with no attached data.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

public enum ViewerEvent {

    PAGE_SELECTED,
    FROM_PIP_TO_FULL_VIEWER,
    FROM_BG_TO_FG;
}
