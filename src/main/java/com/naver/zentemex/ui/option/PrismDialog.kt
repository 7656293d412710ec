/*
 * Hosts an OptionDialog delegate in a DialogFragment. Show links the delegate and the dialog both
 * ways, and each lifecycle step is forwarded to the delegate. Dismissal notifies the delegate,
 * then breaks the link.
 */
package com.naver.zentemex.ui.option

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The dialog that shows an [OptionDialog]: the delegate makes and fills the view and is told when
 * the dialog goes away.
 */
class PrismDialog : DialogFragment() {

    /**
     * Held only in memory, never put into the fragment's arguments or saved state.
     */
    private var delegate: OptionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its delegate, so it closes.
        if (delegate == null) dismissAllowingStateLoss()
    }

    /**
     * Returns null when there is no delegate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        delegate?.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate?.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        delegate?.run {
            onDismiss()
            // The delegate's back reference is dropped and the delegate is cleared, so a later
            // dismiss reaches nothing.
            option = null
        }
        delegate = null
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, delegate: OptionDialog): PrismDialog =
            PrismDialog().also {
                // The delegate is linked before show, so onCreate finds it; the title doubles as
                // the fragment tag.
                it.delegate = delegate
                delegate.option = it
                it.show(fragmentManager, delegate.title)
            }
    }
}
