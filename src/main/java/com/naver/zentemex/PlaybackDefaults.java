/*
 * Declares an empty final class with no members to read or call.
 */
package com.naver.zentemex;

public final class PlaybackDefaults {
}
