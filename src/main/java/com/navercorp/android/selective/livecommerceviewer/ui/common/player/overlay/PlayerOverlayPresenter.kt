/*
 * Connects the seek-bar overlay binding to the viewer fragment's player view model, all at
 * construction. The play button reports each click. Overlay visibility, dimming, thumbnail size
 * and seek-bar resets are observed under the given lifecycle owner, so they stop with the view.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay

import androidx.lifecycle.LifecycleOwner
import app.ui.binding.SeekBarOverlayBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setHeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setWidth
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPlayControlButton
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment

/**
 * Wires the seek-bar overlay to the page's player view model; all setup runs in init, once the
 * binding's views exist.
 */
internal class PlayerOverlayPresenter(
    private val binding: SeekBarOverlayBinding,
    fragment: CalreDexViewerFragment,
    viewLifecycleOwner: LifecycleOwner,
) {
    /**
     * Fetched once from the fragment when the presenter is built.
     */
    private val playerViewModel = fragment.playerViewModel()

    init {
        binding.playButton.setPlayControlCallback(object : CalreDexCustomPlayControlButton.PlayControlCallback {
            override fun onPlayControl() = playerViewModel.onPlayControlChanged()
        })
        playerViewModel.overlayVisible.observeLiveData(viewLifecycleOwner) { visible ->
            if (visible) binding.overlay.show(false) else binding.overlay.hide(false)
        }
        // Dimmed means fully transparent, as in the other overlays.
        playerViewModel.overlayDimmed.observeLiveData(viewLifecycleOwner) { dimmed ->
            binding.overlay.alpha = if (dimmed) 0f else 1f
        }
        // Sizes in pixels, as setVideoSize computed them.
        playerViewModel.thumbnailSize.observeLiveData(viewLifecycleOwner) { (width, height) ->
            binding.seekThumbnailLayout.seekThumbnail.run {
                setWidth(width)
                setHeight(height)
            }
        }
        // Fires on each new video's first frame.
        playerViewModel.resetSeekBarEvent().observeLiveData(viewLifecycleOwner) { binding.seekBar.reset() }
    }
}
