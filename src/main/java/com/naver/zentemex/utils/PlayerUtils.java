/*
 * Final class that declares no members, fields or methods.
 */
package com.naver.zentemex.utils;

public final class PlayerUtils {
}
