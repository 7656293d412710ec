/*
 * Describes the header variants of a modal web view as a sealed hierarchy, each carrying sizing
 * values (height ratios, minimum and maximum heights, bottom margin, drag flag) plus its own
 * optional title, subtitle, icon or close flag. The companion's create chooses between the two
 * titled variants using an SDK config check. Getters on the base class derive offsets and expose
 * title, subtitle and icon uniformly through when checks, so callers can read them without casting
 * to a subclass. Default minimum and maximum heights come from the first and second values of the
 * navigation-indicator pair, read when each instance is built.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager

sealed class ModalWebViewHeaderType {
    companion object {
        // Picks the header layout configured for the SDK's modal web view.
        fun create(
            title: String? = null,
            subtitle: String? = null,
        ): ModalWebViewHeaderType {
            // When this check is false, the title and subtitle passed in are dropped:
            // SimpleHeaderType is built with all defaults, so its headerTitle is null.
            return if (CalreDexViewerSdkConfigsManager.isModalWebViewDefaultHeaderType()) {
                DefaultHeaderType(
                    title = title,
                    subtitle = subtitle,
                )
            } else {
                SimpleHeaderType()
            }
        }
    }

    /**
     * Only variant holding a subtitle, so headerSubtitle can be non-null only for this type;
     * maxHeightRatio is annotated to 0.5 to 0.99 and defaults to 0.98.
     */
    class DefaultHeaderType(
        val title: String? = null,
        val subtitle: String? = null,
        override val minHeightRatio: Float = 0.52F,
        @param:FloatRange(from = 0.5, to = 0.99) override val maxHeightRatio: Float = 0.98F,
        override val minHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.first,
        override val maxHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.second,
        override val marginBottom: Int = ResourceIds.ResourceIdsB.h1,
        override val isDraggable: Boolean = false,
    ) : ModalWebViewHeaderType()

    /**
     * Same sizing defaults as DefaultHeaderType but without a subtitle; topOffset and bottomOffset
     * are both 0.
     */
    class SimpleHeaderType(
        val title: String? = null,
        override val minHeightRatio: Float = 0.52F,
        @param:FloatRange(from = 0.5, to = 0.99) override val maxHeightRatio: Float = 0.98F,
        override val minHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.first,
        override val maxHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.second,
        override val marginBottom: Int = ResourceIds.ResourceIdsB.h1,
        override val isDraggable: Boolean = false,
    ) : ModalWebViewHeaderType()

    /**
     * Has no title or icon, so headerTitle is null and headerIconRes falls back to the shared
     * default; its maxHeightRatio carries no range annotation.
     */
    class EmptyHeaderType(
        override val minHeightRatio: Float = 0.52F,
        override val maxHeightRatio: Float = 0.98F,
        override val minHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.first,
        override val maxHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.second,
        override val marginBottom: Int = ResourceIds.ResourceIdsB.h1,
        override val isDraggable: Boolean = false,
    ) : ModalWebViewHeaderType()

    /**
     * Unlike the types above, maxHeightRatio defaults to 1 and the bottom margin uses a different
     * default, and topOffset is 20 for this type.
     */
    class IconTitleHeaderType(
        @param:DrawableRes val iconRes: Int = ResourceIds.StringIds.b7,
        val title: String? = null,
        override val minHeightRatio: Float = 0.52F,
        override val maxHeightRatio: Float = 1F,
        override val minHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.first,
        override val maxHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.second,
        override val marginBottom: Int = ResourceIds.ResourceIdsB.w4,
        override val isDraggable: Boolean = false,
    ) : ModalWebViewHeaderType()

    class IconHeaderType(
        @param:DrawableRes val iconRes: Int = ResourceIds.StringIds.b7,
        override val minHeightRatio: Float = 0.52F,
        override val maxHeightRatio: Float = 1F,
        override val minHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.first,
        override val maxHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.second,
        override val marginBottom: Int = ResourceIds.ResourceIdsB.w4,
        override val isDraggable: Boolean = false,
    ) : ModalWebViewHeaderType()

    /**
     * Only variant whose bottomOffset is 20; together with IconTitleHeaderType it also gets a
     * topOffset of 20.
     */
    class CloseHeaderType(
        @param:DrawableRes val iconRes: Int = ResourceIds.StringIds.b7,
        val closeVisible: Boolean = false,
        override val minHeightRatio: Float = 0.52F,
        override val maxHeightRatio: Float = 1F,
        override val minHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.first,
        override val maxHeight: Int =
            CalreDexViewerSdkUiConfigsManager.webModalNavigationIndicator.second,
        override val marginBottom: Int = ResourceIds.ResourceIdsB.w4,
        override val isDraggable: Boolean = false,
    ) : ModalWebViewHeaderType()

    /**
     * Every variant defaults the minimum ratio to 0.52; the maximum defaults to 0.98 for the first
     * three types and 1 for the icon and close types.
     */
    abstract val minHeightRatio: Float
    abstract val maxHeightRatio: Float

    abstract val minHeight: Int
    abstract val maxHeight: Int

    abstract val marginBottom: Int
    abstract val isDraggable: Boolean

    /**
     * This when lists every subclass with no else branch, so adding a new header type stops
     * compilation here until it gets an offset, whereas bottomOffset would silently return 0.
     */
    val topOffset: Int
        get() {
            return when (this) {
                is DefaultHeaderType, is SimpleHeaderType, is EmptyHeaderType, is IconHeaderType -> 0
                is IconTitleHeaderType, is CloseHeaderType -> 20
            }
        }
    val bottomOffset: Int
        get() {
            return when (this) {
                is CloseHeaderType -> 20
                else -> 0
            }
        }
    /**
     * The else branch returns the same value the icon types use as their constructor default, so
     * types without an icon report the same resource as an icon type left at its default.
     */
    val headerIconRes: Int
        get() {
            return when (this) {
                is CloseHeaderType -> this.iconRes
                is IconTitleHeaderType -> this.iconRes
                is IconHeaderType -> this.iconRes
                else -> ResourceIds.StringIds.b7
            }
        }
    /**
     * CloseHeaderType, IconHeaderType and EmptyHeaderType hold no title and always yield null
     * here.
     */
    val headerTitle: String?
        get() {
            return when (this) {
                is DefaultHeaderType -> this.title
                is SimpleHeaderType -> this.title
                is IconTitleHeaderType -> this.title
                else -> null
            }
        }
    val headerSubtitle: String?
        get() {
            return when (this) {
                is DefaultHeaderType -> this.subtitle
                else -> null
            }
        }
}
