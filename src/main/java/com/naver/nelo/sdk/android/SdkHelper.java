/*
 * A final class with a private constructor and no other members.
 */
package com.naver.nelo.sdk.android;

public final class SdkHelper {
    private SdkHelper() {}
}
