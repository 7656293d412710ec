/*
 * Holds the web page state as LiveData that only this view model writes: the url in the history,
 * the load progress, an error message and the latest plugin result. Each setter assigns value, so
 * calls must come from the main thread.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calredex.webplugin.WebPluginResult

/** Page state of the web view inside the modal, observed by [ModalWebViewFragment]. */
internal class ModalWebViewViewModel : ViewModel() {

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _webPluginResult = MutableLiveData<WebPluginResult>()
    val webPluginResult: LiveData<WebPluginResult> = _webPluginResult

    /**
     * A page was opened. [page] is the plugin result that names it, if any; the url is published
     * only when the page enters the back history ([updateHistory]).
     */
    fun openUrl(page: WebPluginResult?, url: String, updateHistory: Boolean) {
        // A null page leaves the last plugin result in place, so observers keep the title they
        // had.
        page?.let { _webPluginResult.value = it }
        // Without a history entry the url observers are not told.
        if (updateHistory) {
            _url.value = url
        }
    }

    fun setProgress(progress: Int) {
        // Passed on as given; no range is enforced here.
        _progress.value = progress
    }

    fun showErrorMessage(message: String) {
        _errorMessage.value = message
    }
}
