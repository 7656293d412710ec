/*
 * Compile-time constants for this library build: release build type, debugging disabled, package
 * name and version string.
 */
package com.naver.nelo.sdk.android;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.naver.nelo.sdk.android";
    public static final String VERSION_NAME = "1.3.0";
}
