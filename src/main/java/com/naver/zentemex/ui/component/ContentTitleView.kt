/*
 * Binds text to the context's title and shows it only in landscape while the screen type is
 * CONTENT. Visibility is recomputed on screen type changes and on configuration changes. Each
 * recompute reads the current orientation and screen type rather than the emitted value. Title
 * updates go through compareAndSetText.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.compareAndSetText

class ContentTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.title.observe(onChanged = this::compareAndSetText)
        uiContext.screenType.observe(onChanged = { updateVisibility() })
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * Rotation does not emit a screen type, so orientation changes need their own recompute here.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateVisibility()
    }

    private fun updateVisibility() {
        // Examples: landscape with CONTENT gives VISIBLE, and portrait with CONTENT gives GONE. In
        // landscape with no context attached, the type is null, so the result is also GONE.
        val visibility = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val type = uiContext?.screenType?.value
            if (type == ContentKind.CONTENT) VISIBLE else GONE
        } else {
            GONE
        }
        setVisibility(visibility)
    }
}
