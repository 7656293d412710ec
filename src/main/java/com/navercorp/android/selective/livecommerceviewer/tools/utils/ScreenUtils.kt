/*
 * Answers screen questions such as size class, orientation and bar heights from the configuration
 * of the application context that CalreDexViewerSdkManager supplies. Each check returns a fixed
 * default (0, false, or portrait) when no context is available. screenWidth and screenHeight are
 * read once when the object is first initialized, and the bar heights are computed on first access
 * and kept by lazy, so later configuration changes are not seen by them.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.content.Context
import android.content.res.Configuration
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toDp

object ScreenUtils {
    private const val REFERENCE_WIDTH = 800
    private const val REFERENCE_HEIGHT = 1280
    private const val TABLET_MIN_WIDTH_DP = 589
    private const val SMALL_SCREEN_WIDTH_DP = 360

    @JvmStatic
    val isHighResolution: Boolean
        get() = screenWidth * screenHeight > REFERENCE_WIDTH * REFERENCE_HEIGHT
    val isTablet: Boolean
        get() {
            val context = CalreDexViewerSdkManager.getApplicationContext() ?: return false
            // smallestScreenWidthDp is the shorter screen side regardless of rotation, so the 600
            // cutoff does not change when the device turns.
            val smallestScreenWidthDp: Int = context.resources.configuration.smallestScreenWidthDp
            return smallestScreenWidthDp >= 600
        }

    fun getScreenHeightDp(context: Context): Int {
        return context.resources.configuration.screenHeightDp.toDp()
    }

    fun getScreenWidthDp(context: Context): Int {
        return context.resources.configuration.screenWidthDp.toDp()
    }

    fun isLargeScreen(context: Context): Boolean {
        // Both sides pass through toDp, so the comparison uses the same units.
        return getScreenWidthDp(context) >= TABLET_MIN_WIDTH_DP.toDp()
    }

    fun isSmallScreen(context: Context): Boolean {
        return getScreenWidthDp(context) < SMALL_SCREEN_WIDTH_DP.toDp()
    }

    fun isPortrait(): Boolean {
        // Without a context the screen is reported as portrait.
        val context: Context = CalreDexViewerSdkManager.getApplicationContext() ?: return true
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    // Falls back to 0 when no application context is available yet.
    val screenWidth: Int = CalreDexViewerSdkManager.getApplicationContext()?.let { getScreenWidthDp(it) } ?: 0
    /**
     * If no context exists at first access of ScreenUtils, this stays 0 for the life of the
     * process, which also makes isHighResolution false.
     */
    val screenHeight: Int = CalreDexViewerSdkManager.getApplicationContext()?.let { getScreenHeightDp(it) } ?: 0
    /**
     * Fixed at first access from the cached screenHeight and statusBarHeight.
     */
    val contentHeight: Int by lazy { screenHeight + statusBarHeight }
    val statusBarHeight: Int by lazy { statusBarHeightInternal }

    private val statusBarHeightInternal: Int
        get() {
            val context = CalreDexViewerSdkManager.getApplicationContext() ?: return 0

            // getIdentifier returns 0 when the platform has no such dimen, which the next line
            // maps to a height of 0.
            val id: Int = context.resources
                .getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) ResourceUtil.getDimensionSize(id) else 0
        }

    val navigationBarHeight: Int by lazy { navigationBarHeightInternal }

    private val navigationBarHeightInternal: Int
        get() {
            val context: Context = CalreDexViewerSdkManager.getApplicationContext() ?: return 0
            val id: Int = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // Unlike the status bar, this reads the pixel size directly from the context's
            // resources.
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
}
