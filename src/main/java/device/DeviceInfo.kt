/*
 * Offers a static emulator check, callable without an instance, that reads only android.os.Build
 * string fields.
 */
package device

import android.os.Build

/**
 * 디바이스 정보
 */
class DeviceInfo {
    companion object {
        /**
         * 에뮬레이터 특징이 하나라도 발견되면 true를 반환한다.
         */
        fun isEmulator(): Boolean {
            // The outer negation turns this into an OR of markers: true when BRAND and DEVICE both
            // start with "generic", or when any other listed prefix or substring matches. For
            // example, a PRODUCT of "sdk_gphone_x86" contains "sdk" and gives true, while a device
            // matching none of them gives false. All checks are case-sensitive.
            return !(!(Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    && !Build.FINGERPRINT.startsWith("generic")
                    && !Build.FINGERPRINT.startsWith("unknown")
                    && !Build.HARDWARE.contains("goldfish")
                    && !Build.HARDWARE.contains("ranchu")
                    && !Build.MODEL.contains("google_sdk")
                    && !Build.MODEL.contains("Emulator")
                    && !Build.MODEL.contains("Android SDK built for x86")
                    && !Build.MANUFACTURER.contains("Genymotion")
                    && !Build.PRODUCT.contains("sdk_google")
                    && !Build.PRODUCT.contains("google_sdk")
                    && !Build.PRODUCT.contains("sdk")
                    && !Build.PRODUCT.contains("sdk_x86")
                    && !Build.PRODUCT.contains("vbox86p")
                    && !Build.PRODUCT.contains("emulator")
                    && !Build.PRODUCT.contains("simulator"))
        }
    }
}
