/*
 * Reason codes for the two device checks: which build property flagged an emulator, and which kind
 * of evidence flagged root.
 */
package com.naver.zentemex.security

/** The build property that showed an emulator (see [isEmulator]). */
enum class ExtraCount {
    FINGERPRINT, MODEL, MANUFACTURER, BRAND, DEVICE, PRODUCT
}

/** What showed a rooted device (see [isRooted]). */
enum class CouponInfo {
    ROOTING_FILE, ROOTING_PACKAGE, SUPERUSER_COMMAND, TEST_KEY
}
