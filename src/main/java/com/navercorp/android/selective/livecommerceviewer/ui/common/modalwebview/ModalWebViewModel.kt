/*
 * Holds the modal web view's display state as LiveData: URL, visibility, title resource id, title
 * type and title text. applyTitleInfo takes one web plugin result, copies its title fields and, by
 * subtype, sets, clears or keeps the URL. modalTitle merges the fixed default title with the
 * page's web title so observers read one resolved title.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerModalDisplayInfo
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import app.calredex.webplugin.WebPluginResult as ShoppingLiveViewerWebModalTitleType
import app.resources.ResourceIds

class ModalWebViewModel(modalDisplayInfo: CalreDexViewerModalDisplayInfo) : ViewModel() {

    private val _url = MutableLiveData("")
    val webUrl: LiveData<String> = _url

    private val _titleResId = MutableLiveData(0)
    val titleResId: LiveData<Int> = _titleResId

    private val _title = MutableLiveData(modalDisplayInfo.fixTitle)
    val title: LiveData<String?> = _title

    private val _visible = MutableLiveData(false)
    val visible: LiveData<Boolean> = _visible

    private val _defaultTitle: MutableLiveData<String?> = MutableLiveData(modalDisplayInfo.fixTitle)

    private val _webTitle = MutableLiveData("")
    val webTitle: LiveData<String> = _webTitle

    private val _titleType = MutableLiveData(0)
    val titleType: LiveData<Int> = _titleType

    // 웹 타이틀 사용 여부에 따라 기본 타이틀과 웹 타이틀 중 표시할 타이틀을 결정
    val modalTitle: MediatorLiveData<String> = MediatorLiveData()

    init {
        // Uses postValue, so the default title reaches modalTitle on a later main-thread pass,
        // while web titles are set immediately.
        modalTitle.addSource(_defaultTitle) { newDefaultTitle ->
            modalTitle.postValue(newDefaultTitle)
        }
        modalTitle.addSource(_webTitle) { newWebTitle ->
            modalTitle.setValue(
                if (modalDisplayInfo.fixTitle.isEmpty()) {
                    newWebTitle.ifEmpty { _defaultTitle.value }
                } else if (_defaultTitle.value.isNullOrEmpty()) {
                    newWebTitle
                } else {
                    _defaultTitle.value ?: ""
                }
            )
        }
    }

    fun setWebTitle(title: String) {
        _webTitle.setValue(title)
    }

    private fun setWebUrl(url: String) {
        _url.setValue(url)
    }

    private fun setVisible(visible: Boolean) {
        _visible.setValue(visible)
    }

    private fun setTitleResId(resId: Int) {
        _titleResId.setValue(resId)
    }

    private fun setTitleType(type: Int) {
        _titleType.setValue(type)
    }

    internal fun applyTitleInfo(info: ShoppingLiveViewerWebModalTitleType) {
        // Text, flags and mode are copied before the subtype check, so every result updates them;
        // flags feed titleType and mode feeds titleResId.
        setWebTitle(info.title)
        setTitleType(info.flags)
        setTitleResId(info.mode)
        when (info) {
            is ShoppingLiveViewerWebModalTitleType.Unavailable -> {
                // Only Unavailable sets visible to true; it also clears the URL.
                setVisible(true)
                setWebUrl("")
            }
            is ShoppingLiveViewerWebModalTitleType.LoginResult,
            is ShoppingLiveViewerWebModalTitleType.ExternalResult,
            is ShoppingLiveViewerWebModalTitleType.ShoppingResult -> {
                setVisible(false)
                setWebUrl("")
            }
            is ShoppingLiveViewerWebModalTitleType.UrlWithTitle -> {
                setVisible(false)
                val decodedUrl = info.url
                setWebUrl(decodedUrl)
            }
            is ShoppingLiveViewerWebModalTitleType.UrlResult -> {
                setVisible(false)
                val decodedUrl = info.url
                setWebUrl(decodedUrl)
                // Runs after setTitleType(info.flags), so a pending guide replaces that title
                // type.
                showGuideOnce()
            }
            else -> {
                // Other subtypes keep the previous URL.
                setVisible(false)
            }
        }
    }

    private fun showGuideOnce() {
        val slSessionPreferences = SlSessionPreferences
        // One-shot session flag: it is reset on use, so only the first URL result after an
        // external product click gets the guide title type.
        if (slSessionPreferences.isExternalProductItemClicked()) {
            slSessionPreferences.setExternalProductItemClicked(false)
            setTitleType(ResourceIds.Text.externalProductGuide)
        }
    }
}
