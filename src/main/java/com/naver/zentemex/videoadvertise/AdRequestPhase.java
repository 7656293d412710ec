/*
 * Three phases an ad request can belong to: load, play or stream.
 */
package com.naver.zentemex.videoadvertise;

public enum AdRequestPhase {
    LOAD,
    PLAY,
    STREAM
}
