/*
 * Builds and maintains a content panel whose list is a single ConcatAdapter made of eight section
 * adapters, each fed by its own LiveData stream from the view model. Construction runs view setup
 * first and then registers every observer, so the list's flexbox layout manager and click
 * listeners exist before any data is handled. The section adapters are attached to the list only
 * when the view model's viewer-info-changed event fires; that refresh empties every section,
 * updates the return label and rebuilds the section order from the enableRecommend flag. Loading,
 * empty and content visibility are each bound to a separate boolean stream, and screen width
 * decides the list's fixed width and alignment.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.ui.binding.ScreenBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setWidth
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setHeightToStatusBar
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter

/**
 * ContentsFactories
 *
 * 이 클래스는 뷰 바인딩을 사용하여 라이브 전시물 콘텐츠를 표시하는 UI 요소를 초기화합니다.
 * 라이브 전시물 콘텐츠 목록과 관련 작업을 처리하는 데 필요한 요소를 설정합니다.
 *
 * @param binding 뷰 바인딩 객체로, 뷰와의 상호작용을 처리합니다.
 * @param contentsViewModel [CalreDexViewerContentsViewModel]을 사용하여 전시 콘텐츠 데이터를 노출합니다.
 */
class ContentsFactories(
    val binding: ScreenBinding,
    val viewLifecycleOwner: LifecycleOwner,
    val contentsViewModel: CalreDexViewerContentsViewModel,
) {
    companion object {
        /**
         * Serves both as the screen-width cutoff in updateJustify and as the list width applied on
         * screens at or above that cutoff.
         */
        private val WIDTH_THRESHOLD_PX = 341.dpToPx() // 341 dp to px
        /**
         * List width used only when the screen is narrower than WIDTH_THRESHOLD_PX.
         */
        private val NARROW_WIDTH_PX = 280.dpToPx()    // 280 dp to px
    }

    // 콘텐츠 배경 View
    private val viewBg by lazy { binding.divider }

    // 콘텐츠 상단 공백 영역 View
    private val spaceForStatusBar by lazy { binding.spacer }

    // 라이브로 돌아가는 버튼
    private val ivReturnToLive by lazy { binding.avatar }

    // 라이브로 돌아가는 텍스트
    private val tvReturnToLive by lazy { binding.captionText }

    // 콘텐츠 view
    private val viewContents by lazy { binding.emptyState }

    // 콘텐츠 리스트
    private val rvContents by lazy { binding.list }

    // 콘텐츠 로딩 View
    private val viewLoading by lazy { binding.loadingAnimation }

    // 콘텐츠 비어있음 그룹 View
    private val groupEmpty by lazy { binding.group }

    /**
     * Parent adapter that shows the eight section adapters one after another; their order is
     * rebuilt in updateAdapter.
     */
    private val headerAdapter by lazy {
        ConcatAdapter()
    }

    /**
     * Each section adapter receives lists from exactly one view model stream in observeViewModel,
     * and is emptied together with the others in clearSections.
     */
    private val firstSectionAdapter by lazy { BindingItemAdapter(CalreDexViewerRecommendLiveLabelItem.diffCallback) }
    private val secondSectionAdapter by lazy { BindingItemAdapter(CalreDexViewerRecommendLiveItem.diffCallback) }
    private val thirdSectionAdapter by lazy { BindingItemAdapter(CalreDexViewerRecommendProductLabelItem.diffCallback) }
    private val fourthSectionAdapter by lazy { BindingItemAdapter(CalreDexViewerRecommendProductItem.diffCallback) }
    private val fifthSectionAdapter by lazy { BindingItemAdapter(CalreDexViewerRecommendJalvoVanLabelItem.DIFF_CALLBACK) }
    private val sixthSectionAdapter by lazy { BindingItemAdapter(CalreDexViewerRecommendJalvoVanItem.DIFF_CALLBACK) }
    private val seventhSectionAdapter by lazy { BindingItemAdapter(CalreDexViewerExhibitionLabelItem.diffCallback) }
    private val eighthSectionAdapter by lazy { BindingItemAdapter(ExhibitionItem.DIFF_CALLBACK) }

    /**
     * setupViews must run before observeViewModel so that the layout manager and click handlers
     * are ready before any observer callback touches the list.
     */
    init {
        setupViews()
        observeViewModel()
    }

    /**
     * Each of the eight list streams is passed straight to its section adapter. The remaining
     * streams drive visibility, scroll the list back to the top on retry, and rebuild the whole
     * list when viewer info changes.
     */
    private fun observeViewModel() {
        contentsViewModel.getRecommendBroadcast().observeLiveData(viewLifecycleOwner) {
            firstSectionAdapter.submitList(it)
        }

        contentsViewModel.getRecommendBroadcastItems().observeLiveData(viewLifecycleOwner) {
            secondSectionAdapter.submitList(it)
        }

        contentsViewModel.getRecommendProduct().observeLiveData(viewLifecycleOwner) {
            thirdSectionAdapter.submitList(it)
        }

        contentsViewModel.getRecommendProductItems().observeLiveData(viewLifecycleOwner) {
            fourthSectionAdapter.submitList(it)
        }

        contentsViewModel.getRecommendJalvoVan().observeLiveData(viewLifecycleOwner) {
            fifthSectionAdapter.submitList(it)
        }

        contentsViewModel.getRecommendJalvoVanItems().observeLiveData(viewLifecycleOwner) {
            sixthSectionAdapter.submitList(it)
        }

        contentsViewModel.getExhibition().observeLiveData(viewLifecycleOwner) {
            seventhSectionAdapter.submitList(it)
        }

        contentsViewModel.getExhibitionItem().observeLiveData(viewLifecycleOwner) {
            eighthSectionAdapter.submitList(it)
        }

        contentsViewModel.onRetry.observeLiveData(viewLifecycleOwner) {
            rvContents.scrollToPosition(0)
        }

        contentsViewModel.onShowLoading.observeLiveData(viewLifecycleOwner) {
            viewLoading.setVisibleOrGone(it)
        }

        contentsViewModel.onShowEmpty.observeLiveData(viewLifecycleOwner) {
            setEmptyVisible(it)
        }

        contentsViewModel.onShowContents.observeLiveData(viewLifecycleOwner) {
            setContentsVisible(it)
        }

        contentsViewModel.onNotifyViewerInfoChanged.observeLiveData(viewLifecycleOwner) {
            refreshContents()
        }
    }

    /**
     * Rebuilds the section order from enableRecommend. When it is true the order is fifth, sixth,
     * third, fourth, first, second, seventh, eighth; when false, first through eighth in order.
     * Seventh and eighth are last in both cases.
     */
    private fun updateAdapter() {
        val view = rvContents

        if (contentsViewModel.enableRecommend) {
            // ConcatAdapter.addAdapter returns false for an adapter that is already added, so
            // every section is removed first. Without this the adds below would be ignored and the
            // previous order would stay. On the first call the removals find nothing and do
            // nothing.
            detachSections()
            headerAdapter.addAdapter(fifthSectionAdapter)
            headerAdapter.addAdapter(sixthSectionAdapter)
            headerAdapter.addAdapter(thirdSectionAdapter)
            headerAdapter.addAdapter(fourthSectionAdapter)
            headerAdapter.addAdapter(firstSectionAdapter)
            headerAdapter.addAdapter(secondSectionAdapter)
            headerAdapter.addAdapter(seventhSectionAdapter)
            headerAdapter.addAdapter(eighthSectionAdapter)
            // The same ConcatAdapter instance is assigned to the list on every refresh.
            view.adapter = headerAdapter
        } else {
            detachSections()
            headerAdapter.addAdapter(firstSectionAdapter)
            headerAdapter.addAdapter(secondSectionAdapter)
            headerAdapter.addAdapter(thirdSectionAdapter)
            headerAdapter.addAdapter(fourthSectionAdapter)
            headerAdapter.addAdapter(fifthSectionAdapter)
            headerAdapter.addAdapter(sixthSectionAdapter)
            headerAdapter.addAdapter(seventhSectionAdapter)
            headerAdapter.addAdapter(eighthSectionAdapter)
            view.adapter = headerAdapter
        }
    }

    /**
     * Picks the return label resource from the same flag that updateAdapter reads, and is called
     * just before it in refreshContents.
     */
    private fun updateReturnText() {
        val view = tvReturnToLive

        // The return label follows the same enableRecommend flag as the section order, so both
        // must change together.
        if (contentsViewModel.enableRecommend) {
            view.setText(ResourceIds.IdsPrimary.return_to_live_recommend)
        } else {
            view.setText(ResourceIds.IdsPrimary.return_to_live)
        }
    }

    private fun setupViews() {
        spaceForStatusBar.setHeightToStatusBar()

        rvContents.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            // Inside apply, this is the RecyclerView. On narrow screens the call replaces the
            // FLEX_START set just above with CENTER, and it also fixes the list width.
            updateJustify(this)
        }

        // Both the icon and the text send the same back action through the throttled listener.
        ivReturnToLive.setThrottledClickListener {
            contentsViewModel.onBackClick()
        }

        tvReturnToLive.setThrottledClickListener {
            contentsViewModel.onBackClick()
        }
    }

    /**
     * Sections are emptied before the reorder so items from the previous layout do not appear in
     * their new positions. Each section fills again only when its stream delivers another list.
     */
    private fun refreshContents() {
        clearSections()
        updateReturnText()
        updateAdapter()
    }

    /**
     * Compares the screen width against WIDTH_THRESHOLD_PX. If the screen is below it, the list
     * gets NARROW_WIDTH_PX and centered items; otherwise it gets WIDTH_THRESHOLD_PX and
     * start-aligned items. If the layout manager is not a FlexboxLayoutManager, the width is still
     * set but the alignment is skipped.
     */
    private fun updateJustify(rv: RecyclerView) {
        val flexLayoutManager = rv.layoutManager as? FlexboxLayoutManager

        val isNarrowScreen = rv.context.let { ScreenUtils.getScreenWidthDp(it) < WIDTH_THRESHOLD_PX }

        if (isNarrowScreen) {
            rv.setWidth(NARROW_WIDTH_PX)
            flexLayoutManager?.justifyContent = JustifyContent.CENTER
        } else {
            rv.setWidth(WIDTH_THRESHOLD_PX)
            flexLayoutManager?.justifyContent = JustifyContent.FLEX_START
        }
    }

    /**
     * Submits an empty list to all eight sections but leaves them attached to headerAdapter.
     */
    private fun clearSections() {
        firstSectionAdapter.submitList(emptyList())
        secondSectionAdapter.submitList(emptyList())
        thirdSectionAdapter.submitList(emptyList())
        fourthSectionAdapter.submitList(emptyList())
        fifthSectionAdapter.submitList(emptyList())
        sixthSectionAdapter.submitList(emptyList())
        seventhSectionAdapter.submitList(emptyList())
        eighthSectionAdapter.submitList(emptyList())
    }

    /**
     * Detaches all eight sections but keeps their items. removeAdapter is a no-op for a section
     * that is not attached.
     */
    private fun detachSections() {
        headerAdapter.removeAdapter(firstSectionAdapter)
        headerAdapter.removeAdapter(secondSectionAdapter)
        headerAdapter.removeAdapter(thirdSectionAdapter)
        headerAdapter.removeAdapter(fourthSectionAdapter)
        headerAdapter.removeAdapter(fifthSectionAdapter)
        headerAdapter.removeAdapter(sixthSectionAdapter)
        headerAdapter.removeAdapter(seventhSectionAdapter)
        headerAdapter.removeAdapter(eighthSectionAdapter)
    }

    /**
     * 라이브 전시 상품 목록의 배경 투명도를 설정합니다.
     *
     * @param alpha 투명도 값입니다.
     */
    fun setBackgroundAlpha(alpha: Float) {
        // Delegates the alpha handling for viewBg to ContentsBackgroundFader.
        ContentsBackgroundFader.fadeContentsBackground(viewBg, alpha)
    }

    // 콘텐츠 비어있음 그룹 visible 처리
    private fun setEmptyVisible(visible: Boolean) {
        groupEmpty.setVisible(visible)
    }

    // 콘텐츠 visible 처리
    private fun setContentsVisible(visible: Boolean) {
        viewContents.setVisible(visible)
    }

    /**
     * 화면 너비에 맞춰 콘텐츠 목록의 폭과 정렬을 다시 적용합니다.
     */
    fun refreshJustify() {
        // Reruns the width check and alignment that setupViews applies at construction, for
        // callers that need to reapply it later.
        updateJustify(rvContents)
    }
}
