/*
 * A package-private final class that declares no members.
 */
package com.naver.nelo.sdk.android.crash;

final class DialogModeMap {
}
