/*
 * Centered overlay whose visibility follows the player's state, the controls and the next-item
 * view, with a per-id cache for child view lookups. bindUiContext registers observers that show it
 * while loading, buffering or finished, and hide it on error or when the controls appear. An ended
 * flag set by onPlaybackEnded stops PLAYING or PAUSED from reshowing it until updateVisibility
 * clears the flag.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.component.viewgroup.CenterOverlayLayout

class LiveThumbnailOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CenterOverlayLayout(context, attrs, defStyleAttr) {

    private var uiContext: PrismUiContext? = null
    private var ended = false
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onPlaybackEnded() {
        ended = true
    }

    /**
     * Only ever shows the overlay, when paused or playing with neither the next view nor the
     * controls visible; it never hides it.
     */
    override fun updateVisibility() {
        ended = false
        val displaySet = arrayOf(Player.PlayerState.PAUSED, Player.PlayerState.PLAYING)
        if (uiContext?.playerState?.value in displaySet &&
            uiContext?.nextVisible?.value != true &&
            uiContext?.controlsVisible?.value != true
        ) {
            visibility = VISIBLE
        }
    }

    override fun bindUiContext(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.observe {
            when (it) {
                Player.PlayerState.LOADING,
                Player.PlayerState.INITIAL_BUFFERING -> visibility = VISIBLE
                Player.PlayerState.PLAYING,
                Player.PlayerState.PAUSED -> {
                    if (!uiContext.nextVisible.value && !ended) {
                        visibility = VISIBLE
                    }
                }

                Player.PlayerState.ERROR -> visibility = GONE
                Player.PlayerState.FINISHED -> visibility = VISIBLE
                else -> {}
            }
        }

        uiContext.controlsVisible.observe { visible ->
            if (visible == true) {
                visibility = GONE
            }
        }
    }

    override fun unbindUiContext(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only found views are cached, so a missing id is searched again on every call; cached views
     * stay until clearViewCache.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
