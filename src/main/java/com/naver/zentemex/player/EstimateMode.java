/*
 * An enum whose only constant is BANDWIDTH.
 */
package com.naver.zentemex.player;

public enum EstimateMode {
    BANDWIDTH
}
