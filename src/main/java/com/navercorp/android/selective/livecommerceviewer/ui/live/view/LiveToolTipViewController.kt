/*
 * Shows and hides the live viewer's tooltips from a single stream of ToolTipInfo values published
 * by the tooltip view model. bindTooltipInfo picks a binder by tooltipType. Each binder sets the
 * text and a tap listener, then calls a visibility setter that either animates the tip in or hides
 * it through hideView. The landscape and related-live tips come from ViewStubs inflated on first
 * use, so their fields stay null until then. Hiding through hideView also asks the view model to
 * reset its pending tooltip unless the caller passes false, which only the recommend tip does.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmCategory
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ToolTipInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerStateFlag
import com.navercorp.android.selective.livecommerceviewer.tools.extension.TooltipDirection
import com.navercorp.android.selective.livecommerceviewer.tools.extension.animateTooltip
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dp
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipAlignment
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipPlacement.TopTooltipPlacement
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveToolTipViewModel
import app.ui.binding.ImageLayoutBinding
import app.ui.binding.LiveViewerOverlayBinding
import kotlinx.coroutines.launch
import com.naver.zentemex.logger.Logger2
import resources.R
import kotlinx.coroutines.CoroutineScope

internal class LiveToolTipViewController(
    private val binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {

    companion object {
        private val TAG: String = LiveToolTipViewController::class.java.simpleName
    }

    private val viewModel: CalreDexViewerLiveToolTipViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveToolTipViewModel::class.java]
    }

    private val alarmTip: CalreDexViewerToolTipView by lazy { binding.secondTooltip }
    private val rebateTip: CalreDexViewerToolTipView by lazy { binding.tooltip }
    private val recommendTip: CalreDexViewerToolTipView by lazy { binding.thirdTooltip }
    /**
     * Inflated from ViewStubs on first use; these stay null until bindRelatedLiveTooltip or
     * bindLandscapeTooltip succeeds.
     */
    private var relatedLiveTip: CalreDexViewerToolTipView? = null
    private var landscapeContainer: View? = null
    private var landscapeTip: CalreDexViewerToolTipView? = null
    /**
     * Set when the alarm tip is first animated in. Once it is true, later shows without
     * auto-dismiss skip the animation.
     */
    private var isAlarmTooltipShown: Boolean = false

    init {
        observeViewModel()
    }

    /**
     * Called for landscapeEvents. The recommend tip is left out here; it is hidden by
     * relatedLiveEvents instead.
     */
    private fun hideAllTooltips() {
        setAlarmTooltipVisibility(visible = false, autodimiss = false)
        setRebateTooltipVisibility(visible = false)
        setLandscapeTooltipVisibility(visible = false)
        setRelatedLiveTooltipVisibility(visible = false, autodimiss = false)
    }

    /**
     * Acts only on a VISIBLE view, so hiding a tip that is already hidden does not reset the
     * pending tooltip. Any running animation is cleared before the view is hidden.
     */
    internal fun hideView(view: View, isAlarmTooltip: Boolean = true) {
        if (view.visibility == View.VISIBLE) {
            if (view.animation != null) {
                view.clearAnimation()
            }

            view.hide()

            // isAlarmTooltip defaults to true, so every caller except the recommend tip triggers
            // resetPendingTooltip.
            if (isAlarmTooltip) {
                resetPendingTooltip()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.tooltip.observeLiveData(viewLifecycleOwner) { info ->
            bindTooltipInfo(info)
        }
        viewModel.landscapeEvents.observeLiveData(viewLifecycleOwner) {
            hideAllTooltips()
        }
        viewModel.relatedLiveEvents.observeLiveData(viewLifecycleOwner) {
            setRecommendTooltipVisibility(visible = false)
        }
    }

    private fun setAlarmTooltipVisibility(visible: Boolean, autodimiss: Boolean) {
        if (visible) {
            // Without auto-dismiss, once the tip has been shown before it is shown immediately,
            // skipping the animation.
            if (!autodimiss && isAlarmTooltipShown) {
                alarmTip.show()
                return
            }

            // Launched in the view lifecycle's scope, so the coroutine is cancelled when that
            // lifecycle is destroyed. Auto-dismiss animates over 300ms; otherwise the duration is
            // 0.
            viewLifecycleOwner.lifecycleScope.launch {
                // The shown flag is set before animating, so the next non-auto-dismiss show takes
                // the immediate path above.
                isAlarmTooltipShown = true

                alarmTip.animateTooltip(
                    direction = TooltipDirection.BOTTOM,
                    duration = if (autodimiss) 300L else 0L,
                    onShow = {
                        alarmTip.show()
                    },
                    onHide = {
                        if (autodimiss && alarmTip.visibility == View.VISIBLE) {
                            // When the auto-dismiss animation ends and the tip is still visible,
                            // the tip hides itself through the hide branch, which also resets the
                            // pending tooltip.
                            setAlarmTooltipVisibility(visible = false, autodimiss = false)
                        }
                    }
                )
            }
        } else {
            hideView(
                view = alarmTip,
                isAlarmTooltip = true
            )
        }
    }

    private fun setLandscapeTooltipVisibility(visible: Boolean) {
        landscapeTip?.let { tip ->
            if (visible) {
                showTooltipWithAnimation(
                    tooltip = tip,
                )
            } else {
                hideView(
                    view = tip,
                    isAlarmTooltip = true
                )
            }
        }
    }

    private fun setRebateTooltipVisibility(visible: Boolean) {
        if (visible) {
            showTooltipWithAnimation(
                tooltip = rebateTip,
            )
        } else {
            hideView(
                view = rebateTip,
                isAlarmTooltip = true
            )
        }
    }

    private fun setRecommendTooltipVisibility(visible: Boolean) {
        if (visible) {
            showTooltipWithAnimation(
                tooltip = recommendTip
            )
        } else {
            hideView(
                view = recommendTip,
                isAlarmTooltip = false
            )
        }
    }

    private fun setRelatedLiveTooltipVisibility(visible: Boolean, autodimiss: Boolean) {
        // The return inside let leaves the whole function, because let is inline. Whether the tip
        // was shown before is read from the view model here, not from a local flag as for the
        // alarm tip.
        relatedLiveTip?.let { tip ->
            if (visible) {
                // autodismiss 없고, 이미 보여진 적 있으면 곧바로 화면에 보여주기
                if (!autodimiss && viewModel.getIsRelatedLiveTooltipShown()) {
                    tip.show()
                    return
                }

                tip.animateTooltip(
                    direction = TooltipDirection.LEFT,
                    duration = if (autodimiss) 300L else 0L,
                    onShow = {
                        tip.show()
                    },
                    onHide = {
                        if (autodimiss && tip.visibility == View.VISIBLE) {
                            // After an auto-dismiss animation, a tip that is still visible is
                            // hidden, which also resets the pending tooltip.
                            hideView(
                                view = tip,
                                isAlarmTooltip = true
                            )
                        }
                    }
                )
            } else {
                hideView(
                    view = tip,
                    isAlarmTooltip = true
                )
            }
        }
    }

    private fun bindAlarmTooltip(info: ToolTipInfo) {
        val show = info.visible
        val dismiss = info.isClickHide
        val autodimiss = info.autoHide

        // The listener is replaced on every bind and captures this info's isClickHide and
        // autoHide, so the latest info decides whether a tap dismisses the tip.
        alarmTip.setOnClickListener {
            if (dismiss) {
                setAlarmTooltipVisibility(visible = false, autodimiss = autodimiss)
            }
        }

        // The tip is hidden when info.visible is false or the message is null or empty; only the
        // show path sets ViewerStateFlag.
        if (!show) {
            setAlarmTooltipVisibility(visible = false, autodimiss = autodimiss)
            return
        }

        val text = info.message
        if (text.isNullOrEmpty()) {
            setAlarmTooltipVisibility(visible = false, autodimiss = autodimiss)
            return
        }

        alarmTip.setToolTipText(text)
        setAlarmTooltipVisibility(visible = true, autodimiss = autodimiss)

        ViewerStateFlag.INSTANCE.enabled = true
    }

    private fun bindLandscapeTooltip(info: ToolTipInfo) {
        // The first call inflates the landscape stub. If the tooltip id is missing, the container
        // is kept but landscapeTip stays null, so later calls neither inflate again nor show
        // anything.
        if (landscapeContainer == null) {
            val stub: ViewStub = binding.layoutHeader.layoutHeaderPortrait.landscapeStub
            val container = stub.inflate() ?: return
            landscapeContainer = container
            val tip = container.findViewById<CalreDexViewerToolTipView>(R.id.view_landscape_tooltip) ?: return
            landscapeTip = tip
        }
        val tip = landscapeTip ?: return
        val text = info.message
        // A blank message returns without touching visibility or listeners.
        if (text.isNullOrBlank()) {
            return
        }
        tip.setOnClickListener {
            setLandscapeTooltipVisibility(visible = false)
        }
        tip.setToolTipText(info.message)

        // Only when isPipEnable() returns false is the pointer centered and the container's start
        // and end constrained to the landscape anchor.
        if (CalreDexViewerSdkUiConfigsManager.isPipEnable() == false) {
            tip.setPointPositionInfo(TopTooltipPlacement(TooltipAlignment.CENTER))

            landscapeContainer?.let { container ->
                val lp = container.layoutParams as ConstraintLayout.LayoutParams
                lp.startToStart = R.id.layout_landscape_tooltip_anchor
                lp.endToEnd = R.id.layout_landscape_tooltip_anchor
                container.layoutParams = lp
            }
        }
        setLandscapeTooltipVisibility(visible = true)
    }

    private fun bindRebateTooltip(info: ToolTipInfo) {
        val show = info.visible
        val dismiss = info.isClickHide

        // The pointer sits at the tip's end with an 89dp offset; this placement is applied again
        // on every bind.
        rebateTip.setPointPositionInfo(
            placement = TopTooltipPlacement(
                pointOffset = TooltipAlignment.END,
                offset = 89.dp
            ),
        )

        rebateTip.setOnClickListener {
            if (dismiss) {
                setRebateTooltipVisibility(visible = false)
            }
        }

        if (!show) {
            setRebateTooltipVisibility(visible = false)
            return
        }

        val text = info.message
        if (text.isNullOrEmpty()) {
            setRebateTooltipVisibility(visible = false)
            return
        }

        rebateTip.setToolTipText(text)
        setRebateTooltipVisibility(visible = true)
    }

    private fun bindRecommendTooltip(info: ToolTipInfo) {
        val tip = recommendTip
        tip.setOnClickListener {
            setRecommendTooltipVisibility(visible = false)
        }
        // A null message keeps the text from the previous bind.
        info.message?.let {
            tip.setToolTipText(it)
        }
        // Aligned to the portrait header's recommend icon, with 4dp passed as paddingTiling.
        tip.alignToView(
            targetView = binding.layoutHeader.layoutHeaderPortrait.ivRecommend,
            paddingTiling = 4.dp,
        )

        // info.visible is never read, so every RECOMMEND info shows the tip. Hiding first restarts
        // the animation for a tip that is already visible, and isAlarmTooltip=false leaves the
        // pending tooltip untouched.
        setRecommendTooltipVisibility(visible = false)
        setRecommendTooltipVisibility(visible = true)
    }

    private fun bindRelatedLiveTooltip(info: ToolTipInfo) {
        val show = info.visible
        val dismiss = info.isClickHide
        val autodismiss = info.autoHide
        val hasImage = info.isLandscape

        if (relatedLiveTip == null) {
            // isLandscape chooses the stub: the image layout's stub_related_live_tooltip or the
            // portrait header's relatedLiveStub. Any exception, such as a ViewStub refusing a
            // second inflation, is logged and leaves relatedLiveTip null.
            runCatching {
                if (hasImage == true) {
                    val root: ImageLayoutBinding = ImageLayoutBinding.bind(binding.root)
                    val stub = root.root.findViewById<ViewStub>(R.id.stub_related_live_tooltip)
                    stub.inflate()
                } else {
                    binding.layoutHeader.layoutHeaderPortrait.relatedLiveStub.inflate()
                }
            }.onFailure { e ->
                Logger2.error(
                    TAG,
                    "$TAG > bindRelatedLiveTooltip > info=$info, errorMessage=${e.message}",
                    e
                )
            }.onSuccess {
                // The inflated root must itself be the tooltip view; otherwise the safe cast
                // leaves relatedLiveTip null and the setters below do nothing.
                relatedLiveTip = it as? CalreDexViewerToolTipView
            }
        }

        val text = info.message
        // The empty-message check runs before the visible check, so an empty message hides the tip
        // even when visible is true.
        if (text.isNullOrEmpty()) {
            setRelatedLiveTooltipVisibility(
                visible = false,
                autodimiss = autodismiss
            )
            return
        }

        relatedLiveTip?.let { tip ->
            tip.setToolTipText(text)
            tip.setOnClickListener {
                if (dismiss) {
                    setRelatedLiveTooltipVisibility(
                        visible = false,
                        autodimiss = autodismiss
                    )
                }
            }

            if (!show) {
                setRelatedLiveTooltipVisibility(
                    visible = false,
                    autodimiss = autodismiss
                )
                return
            }

            setRelatedLiveTooltipVisibility(
                visible = true,
                autodimiss = autodismiss
            )
        }
    }

    private fun bindTooltipInfo(info: ToolTipInfo) {
        // Both rebate categories share the rebate tip, and any category not listed is ignored.
        when (info.tooltipType) {
            AlarmCategory.ALARM -> bindAlarmTooltip(info)
            AlarmCategory.REBATE_ONLY_LIVE,
            AlarmCategory.REBATE_KING -> bindRebateTooltip(info)

            AlarmCategory.LANDSCAPE -> bindLandscapeTooltip(info)
            AlarmCategory.RELATED_LIVE -> bindRelatedLiveTooltip(info)
            AlarmCategory.RECOMMEND -> bindRecommendTooltip(info)
            else -> Unit
        }
    }

    /**
     * Called from hideView each time a visible view is hidden with isAlarmTooltip set to true.
     */
    private fun resetPendingTooltip() {
        // reset pending tooltip
        viewModel.startTooltipUpdate(isShow = false)
    }

    private fun showTooltipWithAnimation(tooltip: View) {
        // TooltipShowCoroutine is used as the launch block, so the TOP animation runs in the view
        // lifecycle's scope.
        viewLifecycleOwner.lifecycleScope.launch(
            block = TooltipShowCoroutine(
                view = tooltip,
                controller = this@LiveToolTipViewController
            )
        )
    }

    /**
     * 툴팁 뷰를 TOP 방향으로 보여준다. (표시 시간 관련 인자는 기본값 사용)
     */
    class TooltipShowCoroutine(
        private val view: View,
        private val controller: LiveToolTipViewController
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            view.animateTooltip(
                TooltipDirection.TOP,
                onShow = ShowViewAction(view),
                onHide = HideViewAction(controller, view)
            )
        }
    }
}
