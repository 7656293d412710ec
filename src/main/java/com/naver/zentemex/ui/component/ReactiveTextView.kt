/*
 * Base for text views fed by the player UI. Binding through ListenerRegistry stores the
 * PrismUiContext here, and unbinding clears it whatever context is passed, so subclasses see null
 * while unbound.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

/**
 * Base of the text components fed by the ui context; it keeps the bound context for subclasses.
 */
open class ReactiveTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {

    protected var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
