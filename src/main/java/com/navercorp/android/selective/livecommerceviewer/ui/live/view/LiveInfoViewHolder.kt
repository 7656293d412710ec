/*
 * Binds the group live info area of a viewer overlay to a group live view model taken from the
 * given store owner. Observation starts at construction and is scoped to the supplied lifecycle
 * owner. Info values fill the title and count texts, a Boolean shows or hides the area, and a
 * pending request makes the SDK manager switch to its URL. Tapping the area asks the view model to
 * open the group chart.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.LiveViewerOverlayBinding
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.live.model.GroupLiveInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.formatWithSeparators
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerGroupLiveViewModel

/**
 * 그룹 라이브 정보 표시 영역을 관리하는 ViewHolder.
 * - 그룹 라이브 정보 모니터링 관리
 * - 그룹 라이브 정보 영역 활성화 처리
 */
class LiveInfoViewHolder(
    private val binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {
    /**
     * ViewModelProvider returns the instance kept by the store owner, so every holder built with
     * the same owner shares one view model and its state. This property is first read in init, so
     * it is resolved at construction.
     */
    private val viewModel: CalreDexViewerGroupLiveViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerGroupLiveViewModel::class.java]
    }
    /**
     * This and the text views below are lazy lookups into the binding's price layout. The root
     * here is the container that is shown, hidden and made clickable.
     */
    private val layoutGroupLive: ConstraintLayout by lazy {
        binding.price.root
    }
    private val titleView: AppCompatTextView by lazy {
        binding.price.tvTitle
    }
    private val viewerCountView: AppCompatTextView by lazy {
        binding.price.tvViewerCount
    }
    private val followerCountView: AppCompatTextView by lazy {
        binding.price.tvFollowerCount
    }

    init {
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.groupLiveInfoData.observeLiveData(
            owner = viewLifecycleOwner,
            body = ::bindGroupLiveInfo,
        )
        viewModel.isControlsEnabledData.observeLiveData(
            owner = viewLifecycleOwner,
            body = ::setGroupLiveVisible,
        )
        // The group went on to its next broadcast: the viewer changes to it.
        viewModel.pendingRequestInfo.observeLiveData(viewLifecycleOwner) { CalreDexViewerSdkManager.changeLive(it.url) }
    }

    private fun bindGroupLiveInfo(groupLiveInfo: GroupLiveInfo) {
        titleView.text = groupLiveInfo.title
        viewerCountView.text = groupLiveInfo.viewCount.formatWithSeparators()
        followerCountView.text = groupLiveInfo.likeCount.formatWithSeparators()

        // The click handler is set again on each update, so a tap always opens the chart for the
        // latest link.
        layoutGroupLive.setThrottledClickListener {
            viewModel.openGroupChart(linkUrl = groupLiveInfo.linkUrl)
        }
    }

    /**
     * Visibility follows isControlsEnabledData directly: true shows the group live area and false
     * hides it.
     */
    private fun setGroupLiveVisible(isGroupLiveControlsEnabled: Boolean) {
        layoutGroupLive.setVisible(isGroupLiveControlsEnabled)
    }
}
