/*
 * Binds one replay highlight into a card layout and reports taps to a caller-supplied callback.
 * onBindItem takes the message, index time, thumbnail, source-type icon and selected state from
 * highlightInfo. The click listener logs LIVE_LIVE_REPLAY_INDEX and then passes highlightInfo on.
 * DIFF_CALLBACK gives list diffs the identity and content checks for these cards.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view.highlight

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ProductInfoBinding
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCropped
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.live.button.LiveButton
import shopping.live.replay.CalreDexViewerReplayHighlightDisplayInfo
import resources.R

class HighlightSquareItem(
    val highlightInfo: CalreDexViewerReplayHighlightDisplayInfo,
    private val onClickItem: (item: CalreDexViewerReplayHighlightDisplayInfo) -> Unit
) : BindingItem<ProductInfoBinding>(
    R.layout.highlight_square
) {
    override fun onBindItem(
        holder: BindingViewHolder,
        binding: ProductInfoBinding,
        position: Int
    ) {
        val item = highlightInfo
        val highlight = item.result
        val isEncodedThumbnail = item.isEncodedThumbnail
        with(binding) {
            // Cards with an encoded thumbnail have no background; the rest use
            // highlight_background.
            root.background =
                if (isEncodedThumbnail) null else ContextCompat.getDrawable(root.context, R.drawable.highlight_background)

            titleText.also {
                it.transformationMethod = HyphenSpaceTransformationMethod
                // Trimmed so surrounding whitespace in the message does not show in the title.
                it.text = highlight.message.trim()
            }
            descriptionText.setText(highlight.indexTime)
            // Visibility follows isEncodedThumbnail, while the image load below is issued
            // regardless.
            ivThumbnail.setVisible(isEncodedThumbnail)
            // The thumbnail URL gets the MEDIUM_4_3 type appended; a null thumbnailImage stays
            // null through the safe call.
            ivThumbnail.loadCropped(
                highlight.thumbnailImage?.appendThumbnailType(ImageSize.MEDIUM_4_3),
                5
            )
            leftImage.also {
                val drawable = item.getSourceTypeCode()?.let {
                    ContextCompat.getDrawable(leftImage.context, it)
                }
                // A missing source-type resource hides the icon, and setImageDrawable(null) clears
                // whatever it showed before.
                it.setVisible(drawable != null)
                it.setImageDrawable(drawable)
            }
            root.isSelected = item.isSelected
            root.setOnClickListener {
                onItemClick(this@HighlightSquareItem, it)
            }
        }
    }

    override fun createBinding(view: View, viewType: Int): ProductInfoBinding {
        return ProductInfoBinding.bind(view)
    }

    /**
     * Logging happens before the callback, so the click is recorded even if the callback throws.
     */
    private fun onItemClick(item: HighlightSquareItem, view: View) {
        EventLogger.logClick(LiveButton.LIVE_LIVE_REPLAY_INDEX)
        item.onClickItem(item.highlightInfo)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                val oldHighlightLiveItem = (oldItem as? HighlightSquareItem)
                val newHighlightLiveItem = (newItem as? HighlightSquareItem)
                // Relies on highlightInfo equality; if neither item is a HighlightSquareItem, both
                // casts give null and the check returns true.
                return oldHighlightLiveItem?.highlightInfo == newHighlightLiveItem?.highlightInfo
            }

            override fun areContentsTheSame(
                oldItem: BindingItem<*>,
                newItem: BindingItem<*>
            ): Boolean {
                // Contents match only when result id and isSelected both match. For example, ids 7
                // and 7 with isSelected true and false give false, so the card rebinds with its
                // new selection.
                return (oldItem as? HighlightSquareItem)?.highlightInfo?.result?.id ==
                        (newItem as? HighlightSquareItem)?.highlightInfo?.result?.id &&
                        (oldItem as? HighlightSquareItem)?.highlightInfo?.isSelected ==
                        (newItem as? HighlightSquareItem)?.highlightInfo?.isSelected
            }
        }
    }
}
