/*
 * Wraps resource lookups so callers need no Context. Several of the names are plain aliases of the
 * same lookup.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager

/**
 * Reads the viewer's resources through the application context that CalreDexViewerSdkManager holds.
 */
object ResourceUtil {
    /**
     * A getter read on every call: lookups work once the SDK has a context and throw
     * IllegalStateException before that.
     */
    private val context: Context
        get() = checkNotNull(CalreDexViewerSdkManager.getApplicationContext()) { "The viewer SDK is not started" }

    @JvmStatic
    fun getResourceString(@StringRes id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int): String = getResourceString(id)

    /**
     * The arguments are formatted into the string resource, as Context.getString does.
     */
    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmStatic
    fun getResourceStringArray(@ArrayRes id: Int): Array<String> = context.resources.getStringArray(id)

    @JvmStatic
    fun getResourceColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = getResourceColor(id)

    @JvmStatic
    fun getResourceDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * Rounds to whole pixels and gives at least 1 for a nonzero size: 10.6 px gives 11.
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionSize(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getResourceDimension(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    /**
     * Truncates instead of rounding: 10.6 px gives 10.
     */
    @JvmStatic
    fun getDimensionOffset(@DimenRes id: Int): Int = context.resources.getDimensionPixelOffset(id)
}
