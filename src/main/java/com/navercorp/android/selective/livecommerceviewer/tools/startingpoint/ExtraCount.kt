/*
 * Tags a looked-up value with its source, so callers can branch on it.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

/** Where the saved sl-ctx was found: a web cookie or the viewer's preferences. */
enum class ExtraCount {
    WEB, PREFERENCE
}
