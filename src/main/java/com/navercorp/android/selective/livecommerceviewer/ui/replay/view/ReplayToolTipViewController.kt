/*
 * Routes tooltip data from the replay tooltip view model to four tooltip views: alarm, landscape,
 * related live and recommend. Each item from tooltipLiveData is dispatched by category to a bind
 * method, which sets text and a click listener and then shows or hides that view. An emission on
 * tooltipRefreshLiveData hides the alarm, landscape and related-live tooltips. The alarm and
 * recommend views come straight from the binding, while the landscape and related-live views are
 * inflated from stubs on first use and then reused. Observation starts in init, so the view
 * lifecycle owner must already be usable when this controller is constructed.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.resources.ResourceIds
import app.ui.binding.ImageLayoutBinding
import app.ui.binding.LiveViewerBinding
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmCategory
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ToolTipInfo
import com.naver.zentemex.logger.Logger2
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerStateFlag
import com.navercorp.android.selective.livecommerceviewer.tools.extension.TooltipDirection
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.extension.animateTooltip
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipAlignment
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipPlacement
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayToolTipViewModel
import kotlinx.coroutines.launch

/**
 * 리플레이 모드용 툴팁 뷰 컨트롤러
 */
internal class ReplayToolTipViewController(
    private val binding: LiveViewerBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {

    /**
     * The getter reads lifecycleScope on every access, so each coroutine launched here is tied to
     * the view lifecycle and is cancelled with it.
     */
    private val coroutineScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    /**
     * Null until bindLandscapeTooltip inflates the landscape stub; while it is null,
     * setLandscapeToolTipVisibility does nothing.
     */
    private var landscapeTip: CalreDexViewerToolTipView? = null
    /**
     * Serves as the marker that the landscape stub has already been inflated, because a ViewStub
     * can be inflated only once.
     */
    private var landscapeView: View? = null
    /**
     * Null until a RELATED_LIVE item inflates successfully; it also stays null after a failed or
     * non-tooltip inflate.
     */
    private var relatedLiveTip: CalreDexViewerToolTipView? = null

    companion object {
        private val TAG = ReplayToolTipViewController::class.java.simpleName
    }

    // Lazy 로딩을 사용하여 필요할 때만 초기화
    private val alarmTip: CalreDexViewerToolTipView
            by lazy { binding.toolTipView }

    private val recommendTip: CalreDexViewerToolTipView
            by lazy { binding.secondToolTipView }

    // CalreDexViewerReplayToolTipViewModel 사용
    private val viewModel: CalreDexViewerReplayToolTipViewModel by lazy {
        // Scoped to viewModelStoreOwner, so every user of the same owner gets this same instance,
        // including its isReplayEnabled and isRelatedTooltipShown flags.
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerReplayToolTipViewModel::class.java]
    }

    init {
        // Reading viewModel here forces the lazy provider to run, so the view model exists as soon
        // as the controller is built.
        observeViewModel()
    }

    /**
     * ReplayToolTipViewModel의 툴팁 LiveData 관찰
     */
    private fun observeViewModel() {
        viewModel.apply {
            tooltipLiveData.observeLiveData(viewLifecycleOwner, ::bindTooltipInfo)
            tooltipRefreshLiveData.observeLiveData(viewLifecycleOwner) {
                hideAllTooltips()
            }
        }
    }

    /**
     * 일반 알림 툴팁 표시/숨김
     */
    private fun setAlarmToolTipVisibility(show: Boolean, animation: Boolean) {
        // The direct show happens only after an earlier call has set isReplayEnabled. For example,
        // a first call with (true, false) still goes through animateTooltip with a duration of 0,
        // and later calls with (true, false) call show() directly.
        if (show) {
            if (!animation && viewModel.isReplayEnabled) {
                alarmTip.show()
            } else {
                coroutineScope.launch {
                    viewModel.isReplayEnabled = true
                    alarmTip.animateTooltip(
                        TooltipDirection.BOTTOM,
                        duration = if (animation) 300L else 0L,
                        onShow = { alarmTip.show() },
                        onHide = {
                            // 한번 더 확인 후 숨기기
                            if (animation && alarmTip.isVisible) {
                                // Runs only for animated shows that are still visible when the
                                // animation ends. It calls back in with (false, false), which
                                // reaches hideView(true) and clears the alarm state.
                                setAlarmToolTipVisibility(false, false)
                            }
                        },
                    )
                }
            }
        } else {
            // Passing true means that hiding a visible alarm tooltip also resets the view model's
            // showing flag.
            alarmTip.hideView(true)
        }
    }

    /**
     * 랜드스케이프 툴팁 표시/숨김
     */
    private fun setLandscapeToolTipVisibility(show: Boolean) {
        // Items that arrive before the landscape stub is inflated are ignored.
        val tip = landscapeTip ?: return

        if (show) {
            tip.showTooltipIfNeeded()
        } else {
            tip.hideView(true)
        }
    }

    /**
     * 추천 툴팁 표시/숨김
     */
    private fun setRecommendToolTipVisibility(show: Boolean) {
        if (show) {
            recommendTip.showTooltipIfNeeded()
        } else {
            // Passing false hides the view but leaves the view model's showing flag unchanged.
            recommendTip.hideView(false)
        }
    }

    /**
     * 관련 라이브 툴팁 표시/숨김
     */
    private fun setRelatedLiveToolTipVisibility(show: Boolean, animation: Boolean) {
        val tip = relatedLiveTip ?: return

        if (show) {
            when {
                // A show is animated when animation is requested or when the view model reports
                // that the related tooltip has not been shown yet. Otherwise the tooltip simply
                // appears.
                animation || !viewModel.isRelatedTooltipShown -> {
                    tip.animateTooltip(
                        TooltipDirection.LEFT,
                        duration = if (animation) 300L else 0L,
                        onShow = { tip.show() },
                        onHide = {
                            if (animation && tip.isVisible) {
                                // As with the alarm tooltip, the hide when the animation ends
                                // applies only to animated shows that are still visible.
                                tip.hideView(true)
                            }
                        }
                    )
                }
                else -> {
                    tip.show()
                }
            }
        } else {
            tip.hideView(true)
        }
    }

    /**
     * 툴팁 정보에 따라 적절한 툴팁에 바인딩
     */
    private fun bindTooltipInfo(tooltipInfo: ToolTipInfo) {
        // Categories other than these four are ignored.
        when (tooltipInfo.tooltipType) {
            AlarmCategory.ALARM -> bindAlarmTooltip(tooltipInfo)
            AlarmCategory.LANDSCAPE -> bindLandscapeTooltip(tooltipInfo)
            AlarmCategory.RELATED_LIVE -> bindRelatedLiveTooltip(tooltipInfo)
            AlarmCategory.RECOMMEND -> bindRecommendTooltip(tooltipInfo)
            else -> { /* Do nothing */ }
        }
    }

    /**
     * 일반 알림 툴팁 바인딩
     */
    private fun bindAlarmTooltip(tooltipInfo: ToolTipInfo) {
        // isAnimation is taken from autoHide and clickable from isClickHide. The same pairing is
        // used for related live.
        val (visible, clickable, isAnimation) = tooltipInfo.run {
            Triple(visible, isClickHide, autoHide)
        }

        // The listener is replaced on every bind, so taps use the flags from the latest item. When
        // clickable is false, a tap does nothing.
        alarmTip.setOnClickListener {
            if (clickable) {
                setAlarmToolTipVisibility(false, isAnimation)
            }
        }

        when {
            visible.not() -> setAlarmToolTipVisibility(false, isAnimation)
            // A null or empty message hides the tooltip even when visible is true.
            tooltipInfo.message.isNullOrEmpty() -> setAlarmToolTipVisibility(false, isAnimation)
            else -> {
                alarmTip.setToolTipText(tooltipInfo.message)
                setAlarmToolTipVisibility(true, isAnimation)
                // The flag is set only on the branch that actually shows the alarm tooltip.
                ViewerStateFlag.INSTANCE.enabled = true
            }
        }
    }

    /**
     * 랜드스케이프 툴팁 바인딩
     */
    private fun bindLandscapeTooltip(tooltipInfo: ToolTipInfo) {
        // Landscape 뷰 초기화
        if (landscapeView == null) {
            // Runs at most once. After this, landscapeView is non-null even if the tooltip id
            // lookup returns null.
            landscapeView = binding.layoutHeader.layoutHeaderPortrait.landscapeStub.inflate()
            landscapeTip = landscapeView?.findViewById(ResourceIds.Id.tooltipViewId)
        }

        landscapeTip?.let { tip ->
            if (tooltipInfo.message.isNullOrBlank()) return

            tip.setOnClickListener { setLandscapeToolTipVisibility(false) }
            tip.setToolTipText(tooltipInfo.message)

            // PIP 비활성화 시 툴팁 위치 조정
            if (CalreDexViewerSdkUiConfigsManager.isPipEnable.not()) {
                // Without PIP, the pointer is centered and the inflated view is constrained to
                // both parent edges, which centers it horizontally. These layout changes stay in
                // place for later binds.
                tip.setPointPositionInfo(
                    TooltipPlacement.TopTooltipPlacement(
                        pointOffset = TooltipAlignment.CENTER
                    )
                )

                landscapeView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = ResourceIds.Id.parentViewId
                    endToEnd = ResourceIds.Id.parentViewId
                }
            }

            setLandscapeToolTipVisibility(true)
        }
    }

    /**
     * 추천 툴팁 바인딩
     */
    private fun bindRecommendTooltip(tooltipInfo: ToolTipInfo) {
        recommendTip.run {
            setOnClickListener {
                setRecommendToolTipVisibility(false)
            }

            // A null message keeps whatever text was set before.
            tooltipInfo.message?.let(::setToolTipText)

            val targetIcon = binding.layoutHeader.layoutHeaderPortrait.ivRecommend
            // Passes the recommend icon and a 4dp value, converted to pixels, so the tooltip is
            // placed against that icon.
            alignToView(targetIcon, 4.dpToPx())

            // 숨긴 후 다시 표시
            setRecommendToolTipVisibility(false)
            // Hiding first restarts the tooltip animation even if it is already on screen. Because
            // the hide passes false, the view model flag is not cleared.
            setRecommendToolTipVisibility(true)
        }
    }

    /**
     * 관련 라이브 툴팁 바인딩
     */
    private fun bindRelatedLiveTooltip(tooltipInfo: ToolTipInfo) {
        val (visible, clickable, isAnimation) = tooltipInfo.run {
            Triple(visible, isClickHide, autoHide)
        }
        // The layout chosen by isLandscape applies only to the first successful inflate. Later
        // items reuse that view whatever their own isLandscape value is.
        val isImageLayout = tooltipInfo.isLandscape

        // 최초 1회만 호출된다
        if (relatedLiveTip == null) {
            // Any failure while binding or inflating is logged and leaves relatedLiveTip null, so
            // this inflate is attempted again on the next RELATED_LIVE info; a result that is not
            // a CalreDexViewerToolTipView also leaves it null.
            relatedLiveTip = runCatching {
                when {
                    isImageLayout -> {
                        // Binds the image layout onto the root view and then inflates its stub,
                        // found by id.
                        ImageLayoutBinding.bind(binding.root)
                            .root
                            .findViewById<ViewStub>(ResourceIds.Id.viewStubId)
                            .inflate()
                    }
                    else -> {
                        binding.layoutHeader.layoutHeaderPortrait.relatedLiveStub.inflate()
                    }
                }
            }.onFailure { error ->
                Logger2.error(
                    TAG,
                    "$TAG > bindRelatedLiveTooltip > info=$tooltipInfo, errorMessage=${error.message}",
                    error
                )
            }.getOrNull() as? CalreDexViewerToolTipView
        }

        when {
            // setRelatedLiveToolTipVisibility returns early when no tip exists, so this hide is
            // harmless before inflation.
            tooltipInfo.message.isNullOrEmpty() -> setRelatedLiveToolTipVisibility(false, isAnimation)
            else -> {
                // This happens when inflation failed, and the item is then dropped.
                val tip = relatedLiveTip ?: return

                tip.setToolTipText(tooltipInfo.message)
                tip.setOnClickListener {
                    if (clickable) {
                        setRelatedLiveToolTipVisibility(false, isAnimation)
                    }
                }

                when {
                    // The text and listener are updated even when the item hides the tooltip.
                    visible.not() -> setRelatedLiveToolTipVisibility(false, isAnimation)
                    else -> setRelatedLiveToolTipVisibility(true, isAnimation)
                }
            }
        }
    }

    /**
     * 알림/랜드스케이프/관련 라이브 툴팁 숨기기
     */
    private fun hideAllTooltips() {
        // The recommend tooltip is not touched by a refresh. Each of these hides goes through
        // hideView(true), but only visible tooltips clear the view model state.
        setAlarmToolTipVisibility(false, false)
        setLandscapeToolTipVisibility(false)
        setRelatedLiveToolTipVisibility(false, false)
    }

    /**
     * 알람 상태 초기화
     */
    private fun clearAlarmState() {
        // Reached only from hideView(true), after a visible view has been hidden.
        viewModel.updateCurrentTooltipShowing(false)
    }

    // Extension Functions

    /**
     * 툴팁 뷰 숨기기 (확장 함수)
     */
    private fun View.hideView(isCoverChannel: Boolean) {
        // Returning early on a hidden view means that hiding it again never clears the alarm state
        // a second time.
        if (isVisible.not()) return

        if (animation != null) {
            // Stops any running view animation before hiding, so the animation cannot keep drawing
            // the view after hide().
            clearAnimation()
        }
        hide()

        if (isCoverChannel) {
            clearAlarmState()
        }
    }

    /**
     * 툴팁 표시 후 종료 시 숨김 (확장 함수)
     */
    private fun View.showTooltipIfNeeded() {
        // Uses the default duration of animateTooltip. The onHide callback hides with true, so the
        // view model's showing flag is reset when the animation finishes.
        coroutineScope.launch {
            animateTooltip(
                TooltipDirection.TOP,
                onShow = { show() },
                onHide = { hideView(true) },
            )
        }
    }
}
