/*
 * Lists what the modal's web content can ask of its container: loading, refresh and progress
 * indicators, the shown URL, web plugin results, opening another URL, a login request and closing
 * the modal.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.webkit.WebView
import app.calredex.webplugin.WebPluginResult

/** The modal that holds a [ModalWebViewHost]; its content reports page state and requests here. */
internal interface ModalParentFragment {
    /** The web view now on top inside the modal, for back handling. */
    var currentWebView: WebView?

    fun setLoading(loading: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun setProgress(progress: Int)

    fun setUrl(url: String)

    fun onWebPluginResult(result: WebPluginResult)

    fun openUrl(url: String)

    fun onLoginRequested()

    fun closeModal()
}
