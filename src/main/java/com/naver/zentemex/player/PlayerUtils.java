package com.naver.zentemex.player;

/**
 * Has no members.
 */
public final class PlayerUtils {
}
