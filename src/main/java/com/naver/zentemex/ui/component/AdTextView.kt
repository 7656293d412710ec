/*
 * Shows a gray 16sp label only for out-stream ads. Screen type changes show it for OUT_STREAM_AD
 * and hide it otherwise. End-screen action changes also recompute visibility: NEXT_VIDEO uses the
 * next video's metadata and REPLAY_VIEW uses the current screen type. Any other action leaves
 * visibility as it was. The view keeps no reference to the context.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.NextVideoMeta
import com.naver.zentemex.ui.PrismUiContext

class AdTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {
    init {
        setTextSize(16f)
        setTextColor(Color.parseColor("#9e9ea8"))
    }

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.screenType.observe { type ->
            setVisibility(if (type == ContentKind.OUT_STREAM_AD) VISIBLE else GONE)
        }
        // Two observers write the same visibility, so whichever fires last wins; a later screen
        // type change overrides an end-screen decision.
        uiContext.endScreenAction.observe { behavior ->
            when (behavior) {
                EndScreenAction.NEXT_VIDEO -> {
                    // This reads the metadata at the moment the action changes. Later metadata
                    // updates are not observed here.
                    val meta: NextVideoMeta = uiContext.nextVideoMeta.value
                    setVisibility(if(meta.isOutStreamAd) VISIBLE else GONE)
                }
                EndScreenAction.REPLAY_VIEW -> {
                    setVisibility(if (uiContext.screenType.value == ContentKind.OUT_STREAM_AD) VISIBLE else GONE)
                }
                else -> {
                }
            }

        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
    }
}
