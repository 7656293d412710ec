/*
 * Returns the application's primary configured locale, reading the locale list on Nougat and later
 * and the single locale field before that. A null context yields ko_KR.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.content.Context
import java.util.Locale

object LocaleHelper {
    @JvmStatic
    fun resolveLocale(context: Context?): Locale {
        if (context == null) {
            return Locale("ko", "KR")
        }
        return if (SdkVersionChecker.isNougatOrLater()) {
            context.applicationContext.resources.configuration.locales.get(0)
        } else {
            context.applicationContext.resources.configuration.locale
        }
    }
}
