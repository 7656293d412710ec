/*
 * Two-value enum naming the left or right side.
 */
package com.naver.zentemex.ui.component;

public enum Side {
    LEFT,
    RIGHT
}
