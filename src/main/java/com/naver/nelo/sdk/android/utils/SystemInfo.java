/*
 * Static lookups of carrier name, country code and language, which fall back to "Unknown" when the
 * service or the value is missing or empty. Root status is delegated to one shared RootChecker.
 */
package com.naver.nelo.sdk.android.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class SystemInfo {
    private static RootChecker rootChecker = new RootChecker();

    public static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return (telephonyManager == null) ? "Unknown" : UuidUtils.stringOrDefault(telephonyManager.getNetworkOperatorName(), "Unknown");
    }

    public static String getCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Falls back first to the default locale's country and only then to "Unknown". For
        // example, an empty network country on a device with locale en_US gives "US".
        return (telephonyManager == null) ?
                "Unknown" :
                UuidUtils.stringOrDefault(
                        telephonyManager.getNetworkCountryIso(),
                        UuidUtils.stringOrDefault(Locale.getDefault().getCountry(), "Unknown")
                );
    }

    public static String getLanguage2() {
        return UuidUtils.stringOrDefault(Locale.getDefault().getLanguage(), "Unknown");
    }

    public static boolean isRooted() {
        return rootChecker.isDeviceRooted();
    }
}
