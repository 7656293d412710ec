/*
 * Separates tracking driven by elapsed time from tracking driven by events.
 */
package com.naver.zentemex.videoadvertise;

public enum AdTrackingType {

    TIME_TRACKING,

    EVENT_TRACKING

}
