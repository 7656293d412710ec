/*
 * Delegate contract that PrismDialog drives. The delegate supplies the view and title, holds the
 * dialog in option while it is shown, and gets onDismiss after the dialog closes, before option is
 * reset to null.
 */
package com.naver.zentemex.ui.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.zentemex.ui.PrismUiContext

/**
 * Contract for an option dialog page bound to a PrismDialog that may be null.
 */
interface OptionDialog {
    fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View?

    var option: PrismDialog?

    val title: String

    fun onViewCreated(view: View, bundle: Bundle?)

    val listener: PrismUiContext

    /**
     * Default dismiss handling does nothing.
     */
    fun onDismiss() {}
}
