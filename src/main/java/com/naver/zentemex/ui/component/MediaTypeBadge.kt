package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.listener.PlayerListener

/**
 * 미디어 타입 배지.
 *
 * 재생 종료 상태에 따라 배지 표시/숨김을 제어합니다.
 */
@Suppress("unused")
class MediaTypeBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr),
    ListenerRegistry,
    PlayerListener {

    private var uiContext: PrismUiContext? = null

    private var liveBadgeDrawable: Drawable? = null
    private var liveRealTimeAutoPlay = false

    init {
        liveBadgeDrawable = ContextCompat.getDrawable(context, R.drawable.defaultBadge)
        isClickable = true

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaTypeBadge)
        if (typedArray.hasValue(R.styleable.MediaTypeBadge_badgeDrawable)) {
            liveBadgeDrawable = typedArray.getDrawable(R.styleable.MediaTypeBadge_badgeDrawable)
        }
        // The current field value acts as the default, so without the attribute auto play stays
        // off.
        liveRealTimeAutoPlay = typedArray.getBoolean(R.styleable.MediaTypeBadge_liveAutoPlay, liveRealTimeAutoPlay)
        typedArray.recycle()
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        isSelected = uiContext.isLiveAvailable

        uiContext.playerState.observe {
            if (it == Player.PlayerState.ERROR) {
                visibility = View.GONE
            }
        }
        uiContext.isLive.observe {
            updateDrawable()
        }
        uiContext.infoVisible.observe {
            refreshSelected()
        }
        uiContext.endScreenAction.observe {
            updateVisibility()
        }
        uiContext.screenType.combineSubscribe(uiContext.adSkipped) {
            val isSkipped = it.second
            // For a live media, visibility follows the finish behavior and screen type instead of
            // the ad-skip state.
            if (uiContext.isLive.value) {
                updateVisibility()
            } else if (isSkipped) {
                setDrawable(R.drawable.liveBadge)
            } else {
                // Int.MIN_VALUE is not a resource id here; setDrawable(Int) reads it as a request
                // to hide the badge.
                setDrawable(Int.MIN_VALUE)
            }
        }

        uiContext.subtitleText.combineSubscribe(uiContext.playbackRate) {
            val (text, speed) = it
            // Highlight only when subtitle text is present and playback is at normal speed or
            // faster, e.g. speed 0.5 with text gives the default badge.
            liveBadgeDrawable =
                ContextCompat.getDrawable(
                    context, if ((text.isNotEmpty() && speed >= 1f)) {
                        R.drawable.liveBadgeHighlight
                    } else {
                        R.drawable.liveBadgeDefault
                    }
                )
            updateDrawable()
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * 재생 종료 상태와 화면 종류를 기준으로 배지 표시 여부를 갱신합니다.
     */
    private fun updateVisibility() {
        val playerState = uiContext?.playerState?.value
        if (playerState == Player.PlayerState.FINISHED) {
            val finishAction = uiContext?.endScreenAction?.value
            // A finished player hides the badge only when the next video will follow; any other
            // finish action keeps it visible regardless of screen type.
            visibility = if (finishAction == EndScreenAction.NEXT_VIDEO) View.GONE else View.VISIBLE
            return
        }
        visibility = if (uiContext?.screenType?.value != ContentKind.CONTENT) View.GONE else View.VISIBLE
    }

    /**
     * 배지 리소스로 이미지를 설정합니다. Int.MIN_VALUE이면 배지를 숨깁니다.
     */
    private fun setDrawable(drawableId: Int) {
        if (drawableId != Int.MIN_VALUE) {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(context, drawableId))
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 현재 상태에 맞는 배지 Drawable을 적용합니다.
     */
    private fun updateDrawable() {
        // Once the ad is skipped, the skipped-badge branch in the screenType/adSkipped
        // subscription owns the image, so drawable refreshes from the live flag or subtitle
        // changes must not overwrite it.
        if (uiContext?.adSkipped?.value == true) {
            return
        }
        if (uiContext?.isLive?.value == true) {
            if (uiContext?.screenType?.value == ContentKind.CONTENT) {
                setDrawable(liveBadgeDrawable)
                return
            }
        }
        // Int.MIN_VALUE is the sentinel the resource overload treats as "hide", so this always
        // hides the badge when the media is not live or the screen type isn't CONTENT.
        setDrawable(Int.MIN_VALUE);
    }

    private fun setDrawable(drawable: Drawable?) {
        if (drawable != null) {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * LIVE 가능 여부에 따라 선택 상태를 갱신합니다.
     */
    private fun refreshSelected() {
        // With no context attached, the badge falls back to selected.
        isSelected = uiContext?.isLiveAvailable ?: true
    }

    override fun performClick(): Boolean {
        // Jump to the live edge only when the media is live, live is not already available and
        // info is visible; other clicks just fall through to the default handling.
        if (uiContext?.isLive?.value == true && uiContext?.isLiveAvailable == false && uiContext?.infoVisible?.value == true) {
            uiContext?.player?.seekToLiveEdge()
            // Resuming is opt-in through the liveAutoPlay attribute and only applies if the player
            // was paused.
            if (liveRealTimeAutoPlay && uiContext?.playerState?.value == Player.PlayerState.PAUSED) {
                uiContext?.player?.play()
            }
        }
        return super.performClick()
    }

    override fun onTimeChanged(currentPosition: Long, duration: Long) {
        // Live availability can change as playback advances, so selection is rechecked on every
        // time tick.
        refreshSelected()
    }
}
