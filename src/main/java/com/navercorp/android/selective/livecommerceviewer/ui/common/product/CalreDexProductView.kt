/*
 * Renders the product area of a live-commerce viewer into a parent container that initialize
 * supplies, and forwards clicks on it to ProductModuleCallbacks. showProducts is the entry point:
 * it clears the area when the display is not visible, or draws a clickable banner, an
 * external-exposure item (a banner row or a regular row, chosen by isBanner) or a regular product
 * row. A display with two or more products is bound inside a coroutine on the parent's view-tree
 * lifecycle scope, and that job is kept in bindJob so cancelPendingBind and release can stop it.
 * Colors and drawables are getters that check whether the product module SDK is initialized each
 * time they are read. Call initialize before showProducts; after release, binds draw nothing until
 * initialize is called again.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product

import app.live.button.LiveButton
import app.live.button.LogEvent
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.productmodule.ProductModuleCallbacks
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.bindViewBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.resolveDescription
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setImageResIfValid
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDelayedClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setTextOrHide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadRoundedCorners
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import app.ui.binding.ConstraintRowsBinding
import app.ui.binding.ImageGroupBinding
import app.ui.binding.ProductBannerBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.naver.zentemex.logger.Logger2
import app.shortform.ItemFlags
import app.shortform.ProductItem
import app.shortform.ViewerBanner
import app.resources.ResourceIds

class CalreDexProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Container that receives every inflated binding and also supplies the lifecycle scope; while
     * it is null, the binds and the coroutine launch are skipped through safe calls.
     */
    private var parentContainer: ViewGroup? = null
    /**
     * Root of the most recent single-product row. It is set only by bindProductView and cleared by
     * showProducts (when hiding) and by release.
     */
    private var representProductView: View? = null
    /**
     * Container of the last row that started the slide-in animation; cancelPendingBind clears that
     * animation.
     */
    private var animatedView: View? = null

    /**
     * Read when a click happens, not when the row is bound, so after release the click listeners
     * reach no callback.
     */
    private var listener: ProductModuleCallbacks? = null
    /**
     * Used to build the detail, share, banner and landing URLs at click time; it is null before
     * initialize and after release.
     */
    private var requestInfo: CalreDexViewerRequestInfo? = null
    /**
     * Job of the multi-product bind started by bindProductResults; it is null when nothing was
     * launched or after cancelPendingBind.
     */
    private var bindJob: Job? = null

    /**
     * Each read queries ContextCompat again, so the background follows the current value of
     * isInitializedProductModule instead of the value from construction.
     */
    private val backgroundDrawable: Drawable?
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getDrawable(context, ResourceIds.ResourceIdsB.productModuleBackground)
        } else {
            ContextCompat.getDrawable(context, ResourceIds.ResourceIdsB.defaultBackground)
        }

    /**
     * Null when the product module is not initialized; callers assign it only through let, so the
     * view's existing foreground is then left in place.
     */
    private val foregroundDrawable: Drawable?
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getDrawable(context, ResourceIds.ResourceIdsB.productModuleForeground)
        } else {
            null
        }

    private val titleColor: Int
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getColor(context, ResourceIds.StringIds.productModuleTitle)
        } else {
            ContextCompat.getColor(context, ResourceIds.StringIds.defaultTitle)
        }

    private val priceColor: Int
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getColor(context, ResourceIds.StringIds.productModulePrice)
        } else {
            ContextCompat.getColor(context, ResourceIds.StringIds.defaultPrice)
        }

    private val moreCountColor: Int
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getColor(context, ResourceIds.StringIds.productModuleMoreCount)
        } else {
            ContextCompat.getColor(context, ResourceIds.StringIds.defaultMoreCount)
        }

    /**
     * Three-way choice, checked in order: an initialized product module wins, then external
     * product exposure (which reuses the default price color), and otherwise the default subtitle
     * color.
     */
    private val subTitleColor: Int
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getColor(context, ResourceIds.StringIds.productModuleSubTitle)
        } else if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            ContextCompat.getColor(context, ResourceIds.StringIds.defaultPrice)
        } else {
            ContextCompat.getColor(context, ResourceIds.StringIds.defaultSubTitle)
        }

    private val dividerColor: Int
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getColor(context, ResourceIds.StringIds.productModuleDivider)
        } else {
            ContextCompat.getColor(context, ResourceIds.StringIds.defaultDivider)
        }

    private val discountColor: Int
        get() = if (CalreDexViewerSdkManager.isInitializedProductModule) {
            ContextCompat.getColor(context, ResourceIds.StringIds.productModuleDiscount)
        } else {
            ContextCompat.getColor(context, ResourceIds.StringIds.defaultDiscount)
        }

    /**
     * Null when no parent is set or no lifecycle owner is attached to the parent's view tree;
     * bindProductResults then launches nothing and bindJob stays null.
     */
    private val lifecycleScope: LifecycleCoroutineScope?
        get() = parentContainer?.findViewTreeLifecycleOwner()?.lifecycleScope

    /**
     * Entry used in external-exposure mode to pick a row layout for one product; status is passed
     * only to the regular row and productDisplay only to the banner row.
     */
    private fun bindProductItem(
        product: ProductItem,
        index: Int,
        shouldAnimate: Boolean,
        status: ItemFlags? = null,
        productDisplay: ViewerBanner,
    ) {
        // Routes on product.isBanner; each target method checks the same flag again and returns when
        // it does not match, so calling either directly with the wrong kind of product does
        // nothing.
        if (product.isBanner) {
            bindBannerProduct(product, index, shouldAnimate, productDisplay)
        } else {
            bindNonBannerProduct(product, index, shouldAnimate, status)
        }
    }

    /**
     * Draws one banner-type product into a ConstraintRowsBinding, wires its two click targets,
     * sets accessibility text and can slide the row in.
     */
    private fun bindBannerProduct(
        product: ProductItem,
        index: Int,
        shouldAnimate: Boolean,
        productDisplay: ViewerBanner,
    ) {
        if (product.isBanner.not()) return

        // Inflation sits outside the try, so a failure here propagates to the caller instead of
        // being logged.
        val binding = ConstraintRowsBinding.inflate(android.view.LayoutInflater.from(context))

        // Any Throwable thrown while binding is logged under TAG and swallowed, which can leave
        // the row partly bound.
        try {
            parentContainer?.bindViewBinding(binding)

            binding.secondContainer.apply {
                background = backgroundDrawable
                foregroundDrawable?.let { foreground = it }
            }

            binding.run {
                divider.setBackgroundColor(dividerColor)

                fourthText.apply {
                    text = product.titleText
                    setTextColor(titleColor)
                }

                // The row shows the display index, not the product's position in the list.
                firstText.text = index.toString()

                product.apply {
                    ivBanner.loadRoundedCorners(
                        product.getResizedProductImageUrlOrDefault(),
                        radius = 4,
                        cornerType = RoundedCornersTransformation.CornerType.LEFT,
                    )

                    thirdText.apply {
                        setTextOrHide(imageUrl)
                        setTextColor(subTitleColor)
                    }
                }

                // The more button appears only when the index is above one: an index of 1 hides it
                // and an index of 2 shows it.
                layoutBannerMore.setVisibleIf(visible = index > 1)
            }

            // Each click sends one click log and then asks the listener to load the product's
            // detail URL, which is built from requestInfo as it is at click time.
            binding.root.setDelayedClickListener {
                EventLogger.sendClickLog(
                    appButtonOrNullForLive = LogEvent.LIVE_PROPAGE,
                    adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_PROPAGE,
                    adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_PROPAGE,
                )
                listener?.onUrlLoad(url = product.getDetailUrl(requestInfo))
            }

            // The more button logs through applyListLabel, with the display's isExpired choosing
            // the event, and then opens the display's landing URL.
            binding.layoutBannerMore.setDelayedClickListener {
                applyListLabel(don = productDisplay.isExpired)
                listener?.onLinkClick(url = productDisplay.getLandingUrl(requestInfo))
            }

            // Runs after binding.run, because it reads fourthText and thirdText to build this
            // view's description.
            setBannerDescription(binding)
            listener?.onClose()

            if (shouldAnimate) {
                animatedView = binding.fifthContainer
                animatedView?.run {
                    // The delta constructor works in pixels: the container starts 100 px below its
                    // place and moves up to it over 150 ms, with X unchanged.
                    val animation = TranslateAnimation(
                        0f, 0f, 100f, 0f,
                    )
                    animation.duration = 150
                    animation.interpolator = CalreDexAnimationUtils.fadeInterpolator
                    startAnimation(animation)
                }
            }
        } catch (e: Throwable) {
            Logger2.e(TAG, "ProductModule > " + TAG + " > bindRepresentProductViewIfBannerType ==> ", e)
        }
    }

    /**
     * Binds a regular product row, with don fixed to false, so the more button in this path always
     * logs the non-P list event.
     */
    private fun bindNonBannerProduct(
        product: ProductItem,
        index: Int,
        shouldAnimate: Boolean,
        status: ItemFlags? = null,
    ) {
        // Guard that mirrors bindBannerProduct, so a product with isBanner set is never drawn as a
        // regular product row.
        if (product.isBanner) return
        bindProductView(product, index, shouldAnimate, status, false)
    }

    /**
     * Draws the clickable banner of the display itself (its title, image and subtitle) rather than
     * any product from its banners list.
     */
    private fun bindBannerResult(
        productDisplay: ViewerBanner,
    ) {
        // Repeats the isClickable check that showProducts uses to route here, so the method
        // returns without drawing for a non-clickable display.
        if (productDisplay.isClickable.not()) return

        val index = productDisplay.index

        val binding = ProductBannerBinding.inflate(
            android.view.LayoutInflater.from(context),
        )

        // Stops a multi-product job from an earlier display before this banner is bound, so that
        // job cannot bind rows over the banner.
        cancelPendingBind()

        parentContainer?.bindViewBinding(binding)

        binding.firstSection.apply {
            background = backgroundDrawable
            foregroundDrawable?.let { foreground = it }
        }

        binding.run {
            dividerView.setBackgroundColor(dividerColor)

            quaternaryText.apply {
                text = productDisplay.bannerTitle
                setTextColor(titleColor)
            }

            primaryText.text = index.toString()

            productDisplay.apply {
                ivBanner.loadRoundedCorners(
                    productDisplay.getBannerImageUrlOrDefault(),
                    radius = 4,
                    cornerType = RoundedCornersTransformation.CornerType.LEFT,
                )

                tertiaryText.apply {
                    setTextOrHide(subtitle)
                    setTextColor(subTitleColor)
                }
            }

            // Unlike the product rows, the visibility of the more button here depends on
            // isLiveOnly and not on the index.
            layoutBannerMore.setVisibleIf(visible = productDisplay.isLiveOnly)
        }

        // Sends the same click log as a banner product row, but loads the banner's own link URL
        // instead of a product detail URL.
        binding.root.setDelayedClickListener {
            EventLogger.sendClickLog(
                appButtonOrNullForLive = LogEvent.LIVE_PROPAGE,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_PROPAGE,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_PROPAGE,
            )

            listener?.onUrlLoad(url = productDisplay.getBannerLinkUrl(requestInfo))
        }

        binding.layoutBannerMore.setDelayedClickListener {
            applyListLabel(don = productDisplay.isExpired)

            listener?.onLinkClick(
                url = productDisplay.getLandingUrl(requestInfo),
            )
        }

        // Called last, after the quaternary and tertiary texts are set, because it reads them
        // back.
        setBannerMoreDescription(binding)

        listener?.onClose()
    }

    /**
     * Path for the non-external mode: an empty list draws nothing, one product is bound at once
     * without animation, and two or more are handed to the coroutine path.
     */
    private fun bindProductResult(
        productDisplay: ViewerBanner,
    ) {
        val productList = productDisplay.banners

        if (productList.isEmpty()) return

        val index = productDisplay.index

        cancelPendingBind()

        // Example: a display with one banner binds that product directly; a display with three
        // adds this view to the parent and binds all three, each with animation, in
        // bindProductResults. The single case does not check the index, so it is drawn even when
        // the index is 0.
        if (productList.size == 1) {
            bindProductView(
                product = productList.first(),
                index = index,
                shouldAnimate = false,
                status = productDisplay.itemStatus,
                don = productDisplay.isExpired,
            )
        } else {
            parentContainer?.addView(this)
            bindProductResults(
                productDisplay = productDisplay,
            )
        }
    }

    /**
     * Draws one regular product into an ImageGroupBinding. The badge values read here feed the
     * texts, the click logs and the accessibility descriptions, so they are computed once and
     * reused.
     */
    private fun bindProductView(
        product: ProductItem,
        index: Int,
        shouldAnimate: Boolean,
        status: ItemFlags? = null,
        don: Boolean,
    ) {
        // As in bindBannerProduct, inflation is outside the try; only failures during binding are
        // logged and swallowed.
        val binding = ImageGroupBinding.inflate(android.view.LayoutInflater.from(context))

        try {
            parentContainer?.bindViewBinding(binding)
            representProductView = binding.root

            // currentView depends on the viewer type from requestInfo; when requestInfo is null,
            // null is passed for it. priceTag is the primary badge and stockTag the secondary.
            val currentView = product.getProductViewFor(status, requestInfo?.viewerType)
            val priceTag = product.getPrimaryProductView(status)
            val stockTag = product.getSecondaryProductView(status)

            binding.container1.apply {
                background = backgroundDrawable
                foregroundDrawable?.let { foreground = it }
            }

            binding.run {
                ivOutOfStockSoonFlag.apply {
                    setImageResIfValid(currentView.iconRes)
                }

                ivProduct.apply {
                    loadRoundedCorners(
                        product.getResizedProductImageUrlOrDefault(),
                        radius = 4,
                        cornerType = RoundedCornersTransformation.CornerType.LEFT,
                    )
                }

                textView4.apply {
                    setTextColor(titleColor)
                    transformationMethod = HyphenSpaceTransformationMethod

                    // Both secondary and primary badges go into the title label. The
                    // transformation method changes how the text is displayed, not the text stored
                    // in the view.
                    text = product.formatPriceLabel(context, stockTag, priceTag)
                }

                textView5.apply {
                    text = product.priceText
                    setTextColor(priceColor)
                }

                textView1.apply {
                    text = index.toString()
                    setTextColor(moreCountColor)
                }

                // The discount text is shown only for recommended products; its visibility is what
                // setProductDescriptions checks later to decide whether to describe it.
                textView2.apply {
                    setTextColor(discountColor)
                    if (product.isRecommended) {
                        show()
                        text = product.description
                    } else {
                        hide()
                    }
                }

                textView3.setTextColor(moreCountColor)

                placeholder.setBackgroundColor(dividerColor)

                // Same rule as the banner rows: the more button is shown only when the index is
                // above 1.
                layoutProductMore.setVisibleIf(visible = index > 1)

                ivShadow.setVisibleIf(visible = product.isAvailable)

                // This visibility and the icon set above both come from the same currentView, so a
                // flag that is shown also has its icon.
                ivOutOfStockSoonFlag.setVisibleIf(visible = currentView.isFlagVisible)
            }

            // Click logging happens before the listener call; the secondary badge is passed as
            // direct_payment and the primary as stock_fewer.
            binding.root.setDelayedClickListener {
                applyLabels(
                    product_view_type = currentView,
                    is_live_replay = product.isActiveLiveDiscount,
                    direct_payment = stockTag,
                    stock_fewer = priceTag,
                    hidden_immediate_use = product.isRental,
                    hidden_book_ready = product.isPlace,
                )

                listener?.onUrlEvent(
                    url = product.getDetailUrl(requestInfo),
                    description = product.badgeText,
                )
            }

            // don comes from the caller: bindNonBannerProduct passes false, while the
            // display-based callers pass isExpired.
            binding.layoutProductMore.setDelayedClickListener {
                applyListLabel(don = don)

                listener?.onUrlOpen(
                    url = product.getShareUrl(requestInfo),
                )
            }

            // Has to run after binding.run, because it reads the texts and the discount visibility
            // set there.
            setProductDescriptions(
                binding = binding,
                index = index,
                productView = currentView,
                isLiveOnly = product.isActiveLiveDiscount,
                availability = stockTag,
                priceState = priceTag,
            )

            listener?.onClose()

            // Each animated bind replaces animatedView, so during a multi-product bind only the
            // last row's animation can be cleared by cancelPendingBind.
            if (shouldAnimate) {
                animatedView = binding.container3
                animatedView?.run {
                    val animation = TranslateAnimation(
                        0f, 0f, 100f, 0f,
                    )
                    animation.duration = 150
                    animation.interpolator = CalreDexAnimationUtils.fadeInterpolator
                    startAnimation(animation)
                }
            }
        } catch (e: Throwable) {
            Logger2.e(TAG, "ProductModule > " + TAG + " > bindRepresentProductView ==> ", e)
        }
    }

    /**
     * Sends between one and six click logs for one product click. Example: an OUT_OF_STOCK_SOON
     * view, a TODAY_DISPATCH direct_payment, no live discount, no LOUNGE, not rental and not place
     * gives three logs: sold-out, today and main item.
     */
    private fun applyLabels(
        product_view_type: ProductBadge,
        is_live_replay: Boolean,
        direct_payment: ProductBadge,
        stock_fewer: ProductBadge,
        hidden_immediate_use: Boolean,
        hidden_book_ready: Boolean,
    ) {
        if (product_view_type == ProductBadge.OUT_OF_STOCK_SOON) {
            EventLogger.sendClickLog(
                appButtonOrNullForVod = LiveButton.LIVE_LIVE_ALL_SOLD_OUT,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_ALL_SOLD_OUT,
            )
        }

        if (is_live_replay) {
            EventLogger.sendClickLog(
                appButtonOrNullForVod = LiveButton.LIVE_LIVE_ITEM_DISCOUNT,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_ITEM_DISCOUNT,
            )
        }

        // Only TODAY_DISPATCH and ARRIVAL_GUARANTEE are logged; any other badge adds no event.
        when (direct_payment) {
            ProductBadge.TODAY_DISPATCH -> {
                EventLogger.sendClickLog(
                    appButtonOrNullForVod = LiveButton.LIVE_LIVE_ITEM_TODAY,
                    adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_ITEM_TODAY,
                    adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_ITEM_TODAY,
                )
            }

            ProductBadge.ARRIVAL_GUARANTEE -> {
                EventLogger.sendClickLog(
                    appButtonOrNullForVod = LiveButton.LIVE_LIVE_ARRIVE_GUARANTEE,
                    adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_ARRIVE_GUARANTEE,
                    adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_ARRIVE_GUARANTEE,
                )
            }

            else -> Unit
        }

        if (stock_fewer == ProductBadge.LOUNGE) {
            EventLogger.sendClickLog(
                appButtonOrNullForVod = LiveButton.LIVE_LIVE_LOUNGE,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_LOUNGE,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_LOUNGE,
            )
        }

        if (hidden_immediate_use) {
            EventLogger.sendClickLog(
                appButtonOrNullForVod = LiveButton.LIVE_LIVE_RENTAL,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_RENTAL,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_RENTAL,
            )
        }

        // This if/else always sends exactly one of the two item events, so every product click
        // logs at least one event.
        if (hidden_book_ready) {
            EventLogger.sendClickLog(
                appButtonOrNullForLive = LogEvent.LIVE_PMAIN_ITEM,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_PMAIN_ITEM,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_PMAIN_ITEM,
            )
        } else {
            EventLogger.sendClickLog(
                appButtonOrNullForLive = LogEvent.LIVE_MAIN_ITEM,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_MAIN_ITEM,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_MAIN_ITEM,
            )
        }
    }

    /**
     * Logs the P variant of the item-list event when don is true and the plain variant otherwise,
     * for all three screen kinds.
     */
    private fun applyListLabel(don: Boolean) {
        if (don) {
            EventLogger.sendClickLog(
                appButtonOrNullForLive = LogEvent.LIVE_PITEM_LIST,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_PITEM_LIST,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_PITEM_LIST,
            )
        } else {
            EventLogger.sendClickLog(
                appButtonOrNullForLive = LogEvent.LIVE_ITEM_LIST,
                adbButtonOrNullForJalvoVan = LiveButton.LIVE_LIVE_REPLAY_ITEM_LIST,
                adbButtonOrNullForJalvoVanReplay = LiveButton.LIVE_SHORT_CLIP_ITEM_LIST,
            )
        }
    }

    /**
     * Builds the spoken text for a product row: it sets descriptions on the flag icon, the
     * discount text and the more button, and combines the visible texts into this view's own
     * description.
     */
    private fun setProductDescriptions(
        binding: ImageGroupBinding,
        index: Int,
        productView: ProductBadge,
        isLiveOnly: Boolean,
        availability: ProductBadge,
        priceState: ProductBadge,
    ) {
        // resolveDescription is called with this view as receiver, because inside apply the
        // implicit receiver would be the ImageView.
        binding.ivOutOfStockSoonFlag.apply {
            contentDescription =
                this@CalreDexProductView.resolveDescription(descriptionRes = productView.descriptionRes)
        }

        // The description is the empty string when the discount text is hidden, so a
        // non-recommended product adds an empty line to the combined description below.
        binding.textView2.apply {
            contentDescription = buildString {
                if (visibility == View.VISIBLE) {
                    append(ResourceUtil.getFormattedString(ResourceIds.IdsPrimary.discountDescription, text))
                }
            }
        }

        // Added only for a live-only discount; otherwise the slot is an empty string, which still
        // leaves its line break in the joined text.
        val replayDescription = if (isLiveOnly) {
            ResourceUtil.getResourceString(ResourceIds.IdsPrimary.replayDescription)
        } else {
            ""
        }

        // Seven lines in a fixed order: flag, replay, availability badge, price-state badge,
        // title, discount and price, each ending with a newline, including the last.
        contentDescription =
            "${binding.ivOutOfStockSoonFlag.contentDescription}\n" +
                "$replayDescription\n" +
                "${availability.descriptionRes.run { resolveDescription(descriptionRes = this) }}\n" +
                "${priceState.descriptionRes.run { resolveDescription(descriptionRes = this) }}\n" +
                binding.textView4.text + "\n" +
                binding.textView2.contentDescription + "\n" +
                binding.textView5.text + "\n"

        // Applied to this view rather than to binding.root, which holds the click listener.
        setAccessibilityRole(
            types = AccessibilityRole.BUTTON,
            contentDescription = ResourceIds.IdsPrimary.productButtonDescription,
        )

        // Example: with an index of 3, the more button reads the formatted index string, then a
        // space, then the text of textView3.
        binding.layoutProductMore.apply {
            contentDescription = ResourceUtil.getFormattedString(
                ResourceIds.IdsPrimary.moreCountDescription,
                index,
            ) + " " +
                binding.textView3.text

            setAccessibilityRole(
                types = AccessibilityRole.BUTTON,
                contentDescription = ResourceIds.IdsPrimary.moreButtonDescription,
            )
        }
    }

    /**
     * Description for a banner product: the title line and then the subtitle line, which may be
     * empty when setTextOrHide hid the subtitle.
     */
    private fun setBannerDescription(
        binding: ConstraintRowsBinding,
    ) {
        contentDescription = "${binding.fourthText.text}\n" +
            "${binding.thirdText.text}\n"

        setAccessibilityRole(
            types = AccessibilityRole.BUTTON,
            contentDescription = ResourceIds.IdsPrimary.productButtonDescription,
        )
    }

    /**
     * Same two-line description as setBannerDescription, but read from the display banner's
     * binding.
     */
    private fun setBannerMoreDescription(
        binding: ProductBannerBinding,
    ) {
        contentDescription = "${binding.quaternaryText.text}\n" +
            "${binding.tertiaryText.text}\n"

        setAccessibilityRole(
            types = AccessibilityRole.BUTTON,
            contentDescription = ResourceIds.IdsPrimary.productButtonDescription,
        )
    }

    /**
     * Public path for displays with several products; the whole loop runs inside one coroutine on
     * the parent's lifecycle scope.
     */
    fun bindProductResults(
        productDisplay: ViewerBanner,
    ) {
        val productList = productDisplay.banners
        val index = productDisplay.index

        // An index of 0 stops here, so a multi-product display with index 0 draws nothing, while a
        // single-product display with index 0 is still drawn by its callers.
        if (productList.isEmpty() || index == 0) return

        // Uncaught failures in the bind coroutine are logged under TAG instead of reaching the
        // scope's default handling.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logger2.e(TAG, "ProductModule > " + TAG + " > bindProductResults ==> ", exception)
        }

        // The loop calls only non-suspending functions, so once the coroutine starts it runs to
        // the end; cancelPendingBind can stop it only before it starts.
        bindJob = lifecycleScope?.launch(
            context = coroutineExceptionHandler,
        ) {
            // Binds the products of the display one after another.
            for (product in productList) {
                if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
                    bindProductItem(
                        product = product,
                        index = index,
                        shouldAnimate = true,
                        status = productDisplay.itemStatus,
                        productDisplay = productDisplay,
                    )
                } else {
                    bindProductView(
                        product = product,
                        index = index,
                        shouldAnimate = true,
                        status = productDisplay.itemStatus,
                        don = productDisplay.isExpired,
                    )
                }
            }
        }
    }

    /**
     * Chooses one path per display, checked in order: not visible, clickable banner, external
     * exposure, and then the regular product path.
     */
    fun showProducts(
        productDisplay: ViewerBanner,
    ) {
        // Hiding removes every child of the parent and stops a pending multi-product bind;
        // animatedView is kept here and is cleared only by release.
        if (productDisplay.isVisible.not()) {
            parentContainer?.removeAllViews()
            representProductView = null
            cancelPendingBind()
        } else if (productDisplay.isClickable) {
            bindBannerResult(productDisplay = productDisplay)
        } else if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            bindExternalProductResult(productDisplay = productDisplay)
        } else {
            bindProductResult(productDisplay = productDisplay)
        }
    }

    /**
     * External-exposure version of bindProductResult; rows go through bindProductItem, so each
     * product is drawn as a banner or a regular row by its own isBanner.
     */
    private fun bindExternalProductResult(
        productDisplay: ViewerBanner,
    ) {
        // Repeats the config check that showProducts has already made, so the method does nothing
        // when external exposure is off.
        if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose().not()) return

        val productList = productDisplay.banners
        if (productList.isEmpty()) return

        cancelPendingBind()

        val index = productDisplay.index

        // One product is bound at once without animation; two or more add this view to the parent
        // and go through bindProductResults, which also skips index 0.
        if (productList.size == 1) {
            bindProductItem(
                product = productList.first(),
                index = index,
                shouldAnimate = false,
                status = productDisplay.itemStatus,
                productDisplay = productDisplay,
            )
        } else {
            parentContainer?.addView(this)
            bindProductResults(
                productDisplay = productDisplay,
            )
        }
    }

    /**
     * Stops pending work without removing views: it clears the last slide-in animation, cancels
     * bindJob and forgets it.
     */
    fun cancelPendingBind() {
        animatedView?.clearAnimation()
        bindJob?.cancel()
        bindJob = null
    }

    /**
     * Must be called before showProducts, because every bind reaches the screen only through
     * parentView, and the URLs and callbacks come from the values stored here.
     */
    fun initialize(
        parentView: ViewGroup,
        viewerRequestInfo: CalreDexViewerRequestInfo,
        listener: ProductModuleCallbacks? = null,
    ) {
        parentContainer = parentView
        requestInfo = viewerRequestInfo
        this.listener = listener
        // Clears anything already in the parent, so the first bind starts from an empty container.
        parentView.removeAllViews()
    }

    /**
     * Cancels pending work, then drops every stored reference; safe calls in the bind methods make
     * later showProducts calls do nothing until initialize runs again.
     */
    fun release() {
        cancelPendingBind()

        animatedView = null
        representProductView = null

        // Empties the parent before dropping the reference to it, because afterwards this view can
        // no longer reach the container.
        parentContainer?.removeAllViews()
        parentContainer = null
        requestInfo = null
        listener = null
    }

    companion object {
        private val TAG = CalreDexProductView::class.java.simpleName
    }
}
