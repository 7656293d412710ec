/*
 * Three projection mode constants: NORMAL, PERSPECTIVE and LITTLE_PLANET.
 */
package com.naver.zentemex.video;

public enum ProjectionMode {
    NORMAL,
    PERSPECTIVE,
    LITTLE_PLANET;
}
