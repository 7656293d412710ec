/*
 * Two latency settings, reduced latency and low latency.
 */
package com.naver.zentemex.player;

public enum LatencyMode {

    REDUCED_LATENCY,

    LOW_LATENCY;
}
