/*
 * The property is read again on every call and never cached, so a value set later takes effect on
 * the next call.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

/** The server phase the viewer runs against, read from the system property `calredex.phase` (default REAL). */
object BuildFlavorHelper {

    fun getFlavor(): BuildFlavor = BuildFlavor.fromName(System.getProperty("calredex.phase"))

    fun getFlavorName(): String = getFlavor().name
}
