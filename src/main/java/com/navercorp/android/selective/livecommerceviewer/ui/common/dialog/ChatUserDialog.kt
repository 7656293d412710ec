package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import viewer.LiveChatUser

/**
 * Shows the layout of a chat [user] (its viewType) in its theme (its styleRes), bound by the user itself.
 */
internal class ChatUserDialog(private val user: LiveChatUser? = null) : DialogFragment() {

    companion object {
        /** Closes the dialog created last, while it exists. */
        private var closeListener: (() -> Unit)? = null

        fun getCloseListener(): (() -> Unit)? = closeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user holds callbacks and is not kept in the saved state: a dialog recreated without it closes.
        if (user == null) dismissAllowingStateLoss()
        closeListener = { dismissAllowingStateLoss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        user?.let { inflater.inflate(it.viewType, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        user?.bindView(view, this)
    }

    override fun onDestroy() {
        closeListener = null
        super.onDestroy()
    }

    override fun getTheme() = user?.styleRes ?: super.getTheme()
}
