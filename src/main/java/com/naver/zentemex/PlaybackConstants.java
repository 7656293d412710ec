/*
 * Declares an empty final class with no fields or methods.
 */
package com.naver.zentemex;

public final class PlaybackConstants {
}
