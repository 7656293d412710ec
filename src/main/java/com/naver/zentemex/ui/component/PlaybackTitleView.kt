/*
 * Shows the title from the attached UI context, replaces it with a fixed ad label while an ad
 * screen type is active, and shows the next video's title when the end screen picks the next
 * video. Each source is observed separately, so the last one to emit decides the text, and every
 * update goes through compareAndSetText.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.compareAndSetText

class PlaybackTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.title.observe {
            this.compareAndSetText(it)
        }
        uiContext.screenType.observe {
            this.compareAndSetText(
                when (it) {
                    // Switching back to content restores the current title value.
                    ContentKind.CONTENT -> uiContext.title.value
                    ContentKind.OUT_STREAM_AD,
                    ContentKind.AD -> "광고 재생 중"
                }
            )
        }
        uiContext.endScreenAction.observe {
            if (it == EndScreenAction.NEXT_VIDEO) {
                // Other end screen actions leave the text as it is.
                compareAndSetText(uiContext.nextVideoMeta.value.title)
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
