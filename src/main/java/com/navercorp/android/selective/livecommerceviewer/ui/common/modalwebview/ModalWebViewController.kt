/*
 * Configures the header, navigation overlay and bottom-sheet sizing of a modal web view hosted in
 * a ModalDialog. show stores the host listener and display info, arranges for setupBottomSheet to
 * run once the dialog is shown, styles the header views, and starts a keyboard detector on the
 * activity window. The sheet height is passed to adjustModalHeight from three paths: on dialog
 * show with the coordinator height, on keyboard changes with the visible frame height, and before
 * the next draw through applySheetHeightOnDraw. dialog, listener and modalDisplayInfo are shared
 * state written by show, so the sheet-related methods return early until show has supplied a
 * dialog.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerModalDisplayInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.closeIcon
import com.navercorp.android.selective.livecommerceviewer.data.common.model.closeIconMarginEnd
import com.navercorp.android.selective.livecommerceviewer.data.common.model.goBackwardIcon
import com.navercorp.android.selective.livecommerceviewer.data.common.model.goBackwardMarginStart
import com.navercorp.android.selective.livecommerceviewer.data.common.model.goForwardIcon
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isBackVisible
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isDividerVisible
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isGoBackwardVisible
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isGoForwardVisible
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isHeaderBackground
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isModalBackground
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isRightIconVisible
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isShadowVisible
import com.navercorp.android.selective.livecommerceviewer.tools.KeyboardVisibilityDetector
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyTextAppearance
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setCornerRadius
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDrawableWithPadding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCropped
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import com.naver.zentemex.logger.Logger2

internal class ModalWebViewController(
    val view: View
) {

    /**
     * Each view is looked up on first access, so none of these may be read before the layout
     * behind view is inflated; the header children are searched inside layout_header and the
     * arrows inside view_overlay.
     */
    private val layoutHeader by lazy { view.findViewById<View>(ResourceIds.Id.layout_header) }
    internal val tvTitle by lazy {
        view.findViewById<View>(ResourceIds.Id.layout_header)
            .findViewById<AppCompatTextView>(ResourceIds.Id.tv_title)
    }
    private val ivImage by lazy {
        view.findViewById<View>(ResourceIds.Id.layout_header)
            .findViewById<AppCompatImageView>(ResourceIds.Id.iv_image)
    }
    private val tvSubTitle by lazy {
        view.findViewById<View>(ResourceIds.Id.layout_header)
            .findViewById<AppCompatTextView>(ResourceIds.Id.tv_sub_title)
    }
    private val ivModalBack by lazy {
        view.findViewById<View>(ResourceIds.Id.layout_header)
            .findViewById<AppCompatImageView>(ResourceIds.Id.iv_modal_back)
    }
    internal val viewOverlay by lazy { view.findViewById<View>(ResourceIds.Id.view_overlay) }
    internal val ivGoBackward by lazy {
        view.findViewById<View>(ResourceIds.Id.view_overlay)
            .findViewById<AppCompatImageView>(ResourceIds.Id.iv_go_backward)
    }
    internal val ivGoForward by lazy {
        view.findViewById<View>(ResourceIds.Id.view_overlay)
            .findViewById<AppCompatImageView>(ResourceIds.Id.iv_go_forward)
    }
    internal val modalCard by lazy { view.findViewById<ConstraintLayout>(ResourceIds.Id.modal_card) }
    private val scrollHandler by lazy { view.findViewById<AppCompatImageView>(ResourceIds.Id.scroll_handler) }
    internal val ivRightIcon by lazy { view.findViewById<AppCompatImageView>(ResourceIds.Id.iv_right_icon) }
    internal val ivCloseIcon by lazy { view.findViewById<AppCompatImageView>(ResourceIds.Id.iv_close_icon) }
    private val ivDivider by lazy { view.findViewById<AppCompatImageView>(ResourceIds.Id.iv_divider) }
    private val viewShadowFirst by lazy { view.findViewById<View>(ResourceIds.Id.view_shadow_first) }
    private val viewShadowSecond by lazy { view.findViewById<View>(ResourceIds.Id.view_shadow_second) }

    /**
     * Created by observeWindowHeight and held only so removeWindowHeightObserver can unregister it
     * from the window.
     */
    private var windowHeightObserver: KeyboardVisibilityDetector? = null

    /**
     * Written only by show when it receives a non-null dialog; until then every method that needs
     * the sheet or window quietly does nothing.
     */
    internal var dialog: ModalDialog? = null
    private var listener: ModalWebViewHost? = null
    private var modalDisplayInfo: CalreDexViewerModalDisplayInfo? = null

    fun show(
        dialog: ModalDialog?,
        listener: ModalWebViewHost?,
        modalDisplayInfo: CalreDexViewerModalDisplayInfo,
        fragment: Fragment
    ) {
        // Stored before observeWindowHeight runs, which returns early if modalDisplayInfo is still
        // null.
        this.listener = listener
        this.modalDisplayInfo = modalDisplayInfo

        dialog?.apply {
            // The bottom-sheet container only exists once the dialog is shown, so sheet setup is
            // deferred to the show callback.
            setOnShowListener { setupBottomSheet(this, modalDisplayInfo) }
            setFragment(fragment)

            // Assigned before applyDisplayInfo because that method changes the dialog window flags
            // through this field.
            this@ModalWebViewController.dialog = this
        }

        applyDisplayInfo(modalDisplayInfo)
        tvTitle.applyTextAppearance(ResourceIds.Style.modal_title)

        if (modalDisplayInfo.isShadowVisible) {
            viewShadowFirst.makeVisible()
            viewShadowSecond.makeVisible()
        }

        observeWindowHeight(fragment)
    }

    /**
     * Calling this more than once is harmless because the field is cleared after the first
     * unregister.
     */
    fun removeWindowHeightObserver() {
        windowHeightObserver?.unregister()
        windowHeightObserver = null
    }

    /**
     * Shows the overlay when enable is true and hides it when enable is false.
     */
    fun setOverlayVisible(enable: Boolean) {
        if (!enable) {
            viewOverlay.setVisible(false)
            return
        }

        viewOverlay.setVisible(enable)
    }

    /**
     * Re-measures the sheet only when it is expanded or half-expanded; collapsed, hidden, dragging
     * and settling states fall to the empty branch.
     */
    fun applySheetHeightOnDraw() {
        val sheetLayout = dialog?.findViewById<FrameLayout>(ResourceIds.Id.design_bottom_sheet) ?: return
        val sheetState = CalreDexViewerModalBehavior.from(sheetLayout).state
        val dialog = dialog ?: return

        val modalDisplayInfo = modalDisplayInfo ?: return

        when (sheetState) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // The one-shot pre-draw listener runs SheetHeightRunnable after the next layout
                // pass and then removes itself, so the sheet is measured with current sizes and
                // only once per call.
                dialog.window?.decorView?.let { decorView ->
                    OneShotPreDrawListener.add(
                        decorView,
                        SheetHeightRunnable(decorView, sheetLayout, dialog, modalDisplayInfo, sheetState)
                    )
                }
            }
            else -> { }
        }
    }

    fun setRightIcon(resourceId: Int) {
        // When the config hides the cart, the icon stays hidden whatever resource is passed.
        if (!CalreDexViewerSdkUiConfigsManager.isCartShow()) {
            ivRightIcon.setVisible(false)
            return
        }

        // A resource id of 0 means no icon, so the view is hidden rather than given an empty
        // drawable.
        if (resourceId == 0) {
            ivRightIcon.setVisible(false)
        } else {
            ivRightIcon.setVisible(true)
            AppCompatResources.getDrawable(ivRightIcon.context, resourceId).let {
                drawable ->
                ivRightIcon.setImageDrawable(drawable)
            }
        }
    }

    fun setSubTitle(subTitle: String) {
        setSubTitleVisible(subTitle.isNotEmpty())
        // The title shrinks to make room for a subtitle: with "Sale" the subtitle shows and the
        // title is 15 sp; with "" the subtitle hides and the title returns to 17 sp.
        tvTitle.textSize = if (subTitle.isNotEmpty()) 15F else 17F
        tvSubTitle.text = subTitle
    }

    fun setSubTitleResource(resourceId: Int) {
        // A non-zero id adds the drawable to the subtitle with 10 padding on each side; 0 only
        // hides the subtitle and leaves any earlier drawable in place.
        if (resourceId != 0) {
            tvSubTitle.setDrawableWithPadding(
                resourceId = resourceId,
                leftPadding = 10,
                rightPadding = 10,
            )
            setSubTitleVisible(true)
        } else {
            setSubTitleVisible(false)
        }
    }

    fun setWebTitle(webTitle: String) {
        tvTitle.text = webTitle
    }

    /**
     * The URL gets the LARGE_SQUARE thumbnail suffix before loading, and the image is cropped with
     * corners of IMAGE_RADIUS_DP.
     */
    fun setImageUrl(url: String) {
        ivImage.loadCropped(
            url.appendThumbnailType(
                ImageSize.LARGE_SQUARE
            ),
            IMAGE_RADIUS_DP
        )
    }

    /**
     * Hands the view to the sheet behavior through setCustomView; before show has set a dialog, or
     * if the sheet container is missing, nothing happens.
     */
    fun attachScrollView(view: View?) {
        val dialog = dialog ?: return
        val sheetLayout = dialog.findViewById<FrameLayout>(ResourceIds.Id.design_bottom_sheet) ?: return
        val sheet = CalreDexViewerModalBehavior.from(sheetLayout)

        sheet.setCustomView(view)
    }

    private fun setupBottomSheet(
        dialog: ModalDialog,
        displayInfo: CalreDexViewerModalDisplayInfo
    ) {
        // Runs from the dialog's show callback, when the dialog's views are attached.
        val sheetLayout = dialog.findViewById<FrameLayout>(ResourceIds.Id.design_bottom_sheet)

        if (sheetLayout == null) {
            Logger2.log(
                TAG,
                "CalreDexViewerModalDialog.defaultSetting ==> design_bottom_sheet is null"
            )
            return
        }

        // The sheet is given at least the full coordinator height; without a coordinator the
        // minimum falls back to 0.
        sheetLayout.minimumHeight = (dialog.findViewById<CoordinatorLayout>(ResourceIds.Id.coordinator)?.height ?: 0)

        val sheet = CalreDexViewerModalBehavior.from(sheetLayout)
        sheet.setup(displayInfo, sheetLayout)

        // The first sizing uses the configured start state and the coordinator height, and happens
        // before the callback is added; later state changes are handled by
        // ModalBottomSheetCallback.
        adjustModalHeight(
            sheetLayout,
            dialog,
            displayInfo,
            displayInfo.startState,
            (dialog.findViewById<CoordinatorLayout>(ResourceIds.Id.coordinator)?.height ?: 0)
        )

        sheet.addCallback(
            ModalBottomSheetCallback(
                sheetLayout,
                dialog,
                displayInfo
            )
        )
    }

    private fun observeWindowHeight(fragment: Fragment) {
        val displayInfo = modalDisplayInfo ?: return
        val activity = fragment.activity ?: return
        val window = activity.window
        val decorRect = Rect()

        // decorRect is filled with the window's visible frame.
        window.decorView.getWindowVisibleDisplayFrame(decorRect)

        // The threshold is the visible height at registration, so it should be taken before any
        // keyboard is shown.
        val openThreshold = decorRect.height()
        // The lambda reads dialog on each change, so it sees a dialog assigned after registration,
        // and it skips the event while the dialog or its sheet container is missing.
        windowHeightObserver = KeyboardVisibilityDetector(openThreshold, window) { isOpen ->
            val sheetLayout = dialog?.findViewById<FrameLayout>(ResourceIds.Id.design_bottom_sheet) ?: return@KeyboardVisibilityDetector
            val sheetState = CalreDexViewerModalBehavior.from(sheetLayout).state
            val dialog = dialog ?: return@KeyboardVisibilityDetector

            when (sheetState) {
                BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    // The same Rect is refreshed so the height passed on is the current visible
                    // area; for example a 2000 px frame with an 800 px keyboard gives 1200.
                    window.decorView.getWindowVisibleDisplayFrame(decorRect)
                    adjustModalHeight(
                        sheetLayout,
                        dialog,
                        displayInfo,
                        sheetState,
                        decorRect.height()
                    )
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // On the collapsed state the sheet is only adjusted once the keyboard is closed.
                    if (!isOpen) {
                        window.decorView.getWindowVisibleDisplayFrame(decorRect)
                        adjustModalHeight(
                            sheetLayout,
                            dialog,
                            displayInfo,
                            sheetState,
                            decorRect.height()
                        )
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Translates the display info into window flags, header styling, visibility of each control
     * and click handling.
     */
    private fun applyDisplayInfo(displayInfo: CalreDexViewerModalDisplayInfo) {
        if (displayInfo.isFullViewType()) {
            // A full-view modal draws its own light status bar, and the header's top padding grows
            // by the status bar height so its content sits below the bar.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = ResourceUtil.getResourceColor(ResourceIds.Color.modal_status_bar)
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            layoutHeader.setPadding(
                0,
                layoutHeader.paddingTop + ScreenUtils.statusBarHeight,
                0,
                0
            )
        }

        when {
            // The header color wins: the card is tinted only when isHeaderBackground is false and
            // isModalBackground is true, and both use headerColor.
            displayInfo.isHeaderBackground -> layoutHeader.setBackgroundColor(
                ResourceUtil.getResourceColor(displayInfo.headerColor)
            )
            displayInfo.isModalBackground -> modalCard.setBackgroundColor(
                ResourceUtil.getResourceColor(displayInfo.headerColor)
            )
        }

        ivModalBack.setVisible(displayInfo.isBackVisible)
        scrollHandler.setVisible(displayInfo.isHeaderDraggable())
        layoutHeader.setVisible(!displayInfo.isEmptyHeader())
        ivGoBackward.setVisible(displayInfo.isGoBackwardVisible)
        ivGoForward.setVisible(displayInfo.isGoForwardVisible)
        ivRightIcon.setVisible(displayInfo.isRightIconVisible)
        ivCloseIcon.setVisible(displayInfo.isCloseHeader())
        ivDivider.setVisible(displayInfo.isDividerVisible)
        // The subtitle is shown only when the header type carries a non-empty subtitle.
        setSubTitleVisible(!displayInfo.headerType.headerSubtitle.isNullOrEmpty())
        // This reads the subtitle visibility set on the line above, so the two must stay in this
        // order; a fixed title or a visible subtitle left-aligns the title, otherwise it is
        // centered.
        tvTitle.gravity = if (displayInfo.fixTitle.isNotEmpty() || tvSubTitle.isVisible) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }

        // Only a centered title gets WidthPaddingRunnable, which runs once before the title's next
        // draw, when its width is known.
        if (displayInfo.fixTitle.isEmpty() && !tvSubTitle.isVisible) {
            OneShotPreDrawListener.add(tvTitle, WidthPaddingRunnable(tvTitle, this))
        }

        // The corner radius is 20 for a card and 0 for a full-screen modal.
        modalCard.setCornerRadius(
            if (displayInfo.isFullViewType()) 0 else 20
        )

        ivGoBackward.setImageDrawable(
            ContextCompat.getDrawable(ivGoBackward.context, displayInfo.goBackwardIcon)
        )

        ivGoForward.setImageDrawable(
            ContextCompat.getDrawable(ivGoForward.context, displayInfo.goForwardIcon)
        )

        ivCloseIcon.setImageDrawable(
            ContextCompat.getDrawable(ivCloseIcon.context, displayInfo.closeIcon)
        )

        (ivCloseIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = displayInfo.closeIconMarginEnd
            ivCloseIcon.layoutParams = this
        }

        (ivGoBackward.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = displayInfo.goBackwardMarginStart
            ivGoBackward.layoutParams = this
        }

        // Each listener reads listener and dialog at click time, so later changes to either are
        // picked up; the back and close icons both dismiss the dialog.
        ivGoBackward.setOnClickListener { listener?.navigateBack(displayInfo.url) }
        ivGoForward.setOnClickListener { listener?.navigateForward(displayInfo.url) }
        ivCloseIcon.setOnClickListener { dialog?.dismiss() }
        ivRightIcon.setOnClickListener { listener?.onClickRightSubMenu(displayInfo.headerType) }
        ivModalBack.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * The single point that changes subtitle visibility; setSubTitle, setSubTitleResource and
     * applyDisplayInfo all go through it.
     */
    private fun setSubTitleVisible(isVisible: Boolean) {
        tvSubTitle.setVisible(isVisible)
    }

    /**
     * Forwarded to the dialog; nothing happens before show has supplied one.
     */
    fun setDialogOrientation(orientation: Int) {
        dialog?.setOrientation(orientation)
    }

    /**
     * Changes only the enabled state, so a disabled arrow stays visible but does not fire its
     * click listener.
     */
    fun setBackEnabled(enable: Boolean) {
        ivGoBackward.isEnabled = enable
    }

    fun setForwardEnabled(enable: Boolean) {
        ivGoForward.isEnabled = enable
    }

    /**
     * Changes only the header image's visibility; the loaded picture stays in the view.
     */
    fun setImageVisible(visible: Boolean) {
        ivImage.setVisible(visible)
    }

    companion object {
        /**
         * Tag for the log written when setupBottomSheet finds no sheet container.
         */
        private const val TAG = "ModalWebViewController"
        private const val IMAGE_RADIUS_DP = 4
    }
}
