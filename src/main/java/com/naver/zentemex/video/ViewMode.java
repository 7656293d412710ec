/*
 * Two view mode constants: NORMAL and VR.
 */
package com.naver.zentemex.video;

public enum ViewMode {
    NORMAL,
    VR;
}
