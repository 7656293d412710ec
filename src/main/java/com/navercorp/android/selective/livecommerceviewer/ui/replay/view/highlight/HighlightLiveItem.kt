/*
 * Binds one replay highlight into an image-and-text row and forwards clicks to a caller-supplied
 * callback. onBindItem fills the texts, the thumbnail, a source-type icon and the selected state
 * from highlightInfo. It then wires a click listener that logs the click and passes highlightInfo
 * back. DIFF_CALLBACK lets a list diff decide when two rows are the same highlight and when a row
 * must be rebound.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view.highlight

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ImageTextPairBinding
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

class HighlightLiveItem(
    val highlightInfo: CalreDexViewerReplayHighlightDisplayInfo,
    private val onClickItem: (item: CalreDexViewerReplayHighlightDisplayInfo) -> Unit
) : BindingItem<ImageTextPairBinding>(
    R.layout.highlight_live
) {
    override fun onBindItem(
        holder: BindingViewHolder,
        binding: ImageTextPairBinding,
        position: Int
    ) {
        val item = highlightInfo
        val highlight = item.result
        val isEncodedThumbnail = item.isEncodedThumbnail
        with(binding) {
            // An encoded thumbnail drops the background; any other highlight gets the
            // highlight_background drawable.
            root.background =
                if (isEncodedThumbnail) null else ContextCompat.getDrawable(root.context, R.drawable.highlight_background)

            textFirst.also {
                it.transformationMethod = HyphenSpaceTransformationMethod
                // Leading and trailing whitespace is trimmed before display; the transformation
                // method then applies to the trimmed text.
                it.text = highlight.message.trim()
            }
            textSecond.setText(highlight.indexTime)
            // The thumbnail image is shown only for encoded thumbnails, but loadCropped runs
            // either way; a null thumbnail URL is passed through as null.
            imageSecond.setVisible(isEncodedThumbnail).also {
                imageSecond.loadCropped(
                    highlight.thumbnailImage?.appendThumbnailType(ImageSize.LIVE_NORMAL_2_3),
                    5
                )
            }
            imageFirst.also {
                // getSourceTypeCode yields a drawable resource or null; with null the icon is
                // hidden and its image cleared, so no earlier drawable lingers.
                val drawable = item.getSourceTypeCode()?.let {
                    ContextCompat.getDrawable(imageFirst.context, it)
                }
                it.setVisible(drawable != null)
                it.setImageDrawable(drawable)
            }
            // Drives the row's selected state, which areContentsTheSame also compares.
            root.isSelected = item.isSelected
            root.setOnClickListener {
                onItemClick(this@HighlightLiveItem, it)
            }
        }
    }

    override fun createBinding(view: View, viewType: Int): ImageTextPairBinding {
        return ImageTextPairBinding.bind(view)
    }

    private fun onItemClick(item: HighlightLiveItem, view: View) {
        EventLogger.logClick(LiveButton.LIVE_LIVE_REPLAY_INDEX)
        item.onClickItem(item.highlightInfo)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                val oldHighlightLiveItem = (oldItem as? HighlightLiveItem)
                val newHighlightLiveItem = (newItem as? HighlightLiveItem)
                // Compares highlightInfo with equals; a side that is not a HighlightLiveItem
                // becomes null, so two such items count as the same.
                return oldHighlightLiveItem?.highlightInfo == newHighlightLiveItem?.highlightInfo
            }

            override fun areContentsTheSame(
                oldItem: BindingItem<*>,
                newItem: BindingItem<*>
            ): Boolean {
                // Only the result id and isSelected are compared. For example, the same id with
                // isSelected going from false to true differs, and the row is rebound. A change to
                // other fields alone is not seen.
                return (oldItem as? HighlightLiveItem)?.highlightInfo?.result?.id ==
                        (newItem as? HighlightLiveItem)?.highlightInfo?.result?.id &&
                        (oldItem as? HighlightLiveItem)?.highlightInfo?.isSelected ==
                        (newItem as? HighlightLiveItem)?.highlightInfo?.isSelected
            }
        }
    }
}
