/*
 * Seven panel states whose ordinals index the AdPanelState lookup tables in this package.
 */
package com.naver.zentemex.ui.component.advertise;

public enum AdPanelState {
    NONE, OPENED, FOLDED, CLOSED, PLAYING, ONGOING, SHOWN
}
