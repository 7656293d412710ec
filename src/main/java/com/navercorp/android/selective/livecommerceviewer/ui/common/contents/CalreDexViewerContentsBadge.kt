/*
 * A badge view that shows a broadcast-type icon next to a viewer-count text. updateBadgeState
 * picks the icon by broadcast type. Replays, and live broadcasts that are closed or restricted,
 * get a static drawable. Active live broadcasts and short clips get a Lottie animation asset. Any
 * other type, including null, hides the view. setViewerCount sets only the text, independently of
 * the icon, so both must be called to fully set up the badge.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.LottieBadgeBinding
import app.resources.ResourceIds

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus as LiveStatus
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toFormatCount
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setMargins
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toPx
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

internal class CalreDexViewerContentsBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation runs on the first access and attaches the layout to this view. Until then the
     * badge has no children.
     */
    private val binding by lazy { LottieBadgeBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * The static icon sits 5dp from the start with no gap before the text. The animated badges
     * instead use a 0 start margin on the icon and a 3dp gap before the text.
     */
    private fun showDefaultBadge() {
        binding.animationView.setImageResource(ResourceIds.Drawable.defaultBadge)
        binding.animationView.setMargins(start = 5.toPx())
        binding.titleText.setMargins(start = 0, end = 7.toPx())
        show()
    }

    /**
     * In the non-empty case, the formatted count is substituted into the viewer-count format
     * string.
     */
    fun setViewerCount(viewerCount: Long?, viewerType: BroadcastType?) {
        val formattedViewerCount = viewerCount.toFormatCount(context)
        // Compares the formatted text, so any count that formats to "0", including null as
        // toFormatCount renders it, shows the short-clip empty-state string.
        if (viewerType == BroadcastType.SHORT_CLIP && formattedViewerCount == "0") {
            binding.titleText.text = ResourceUtil.getResourceString(ResourceIds.Strings.jalvoVanNoViewer)
        } else {
            val viewerCountText = ResourceUtil.getFormattedString(ResourceIds.Strings.viewerCountFormat, formattedViewerCount)
            binding.titleText.text = viewerCountText
        }
    }

    /**
     * For LIVE, a null status or one that is neither active/temporary nor closed/restricted
     * changes nothing. The view is neither shown nor hidden and keeps its previous icon.
     */
    fun updateBadgeState(viewerType: BroadcastType?, status: LiveStatus?) {
        when (viewerType) {
            BroadcastType.REPLAY -> showDefaultBadge()
            BroadcastType.LIVE -> {
                when {
                    // Checked first, so a status matching both predicates gets the animated live
                    // badge.
                    status?.isActiveOrTemporary() == true -> {
                        binding.animationView.run {
                            setAnimation("shopping_live_viewer_contents_live_badge.json")
                            playAnimation()
                            setMargins(start = 0)
                        }
                        binding.titleText.setMargins(start = 3.toPx(), end = 7.toPx())
                        show()
                    }

                    status?.isClosedOrRestricted() == true -> showDefaultBadge()
                    else -> {}
                }
            }

            BroadcastType.SHORT_CLIP -> {
                binding.animationView.run {
                    setAnimation("shopping_live_viewer_contents_short_clip_badge.json")
                    playAnimation()
                    setMargins(start = 0)
                }
                binding.titleText.setMargins(start = 3.toPx(), end = 7.toPx())
                show()
            }

            else -> hide()
        }
    }
}
