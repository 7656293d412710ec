/*
 * Loads one product's detail for a broadcast, turns it into LiveData state for an option picker
 * and purchase bar, and sends cart, gift, purchase and log requests. The init block wires every
 * MediatorLiveData to its inputs and then calls requestProductDetail. A supported response is
 * stored in productDetailInfo, from which productDetailResponse and optionLevel are derived, and
 * each mediator recomputes from there. User picks go through selectOption or onOptionSelected into
 * selectedOption and selectedOptionItems. The *WithCheck methods gate on required options and
 * login, build request bodies from the current item list and giftSelection, and report back
 * through snackBar, actionState and progressVisible. Subscriptions live in disposables until
 * onCleared.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.naver.zentemex.logger.Logger2
import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo
import app.product.option.CalreDexProductDetailDisplayOptionSelectedInfo
import app.product.option.CalreDexProductApiErrorInfo
import app.product.option.DeliveryFeePayType
import app.product.option.CalreDexProductOptionCompleteInfo
import app.product.option.buildOptionDisplayName
import app.product.option.isOrderConstraint
import app.product.option.withOptionAt
import resources.R
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.OptionGroupType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.OptionType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.PaymentType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SupplementMode
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.ProductActionType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailGiftResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.RangeBound
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailPurchaseCartResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductOptionSelectResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.buildOptionGroups
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.buildOptionsByKind
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.clampQuantity
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.countOptions
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isOptionAvailable
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.toCartRequestBody
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getSelectedOptionCombination
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getSelectedOptionIdList
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.hasTodayDispatchOption
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getSelectedSupplementProductInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getDeliveryFeePayType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.toPurchaseRequestBody
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.toLogEyeRequestBody
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.toGiftRequestBody
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getRequestErrorMessage
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isSupportedProduct
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isCartButtonVisible
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isGiftButtonVisible
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isPurchaseButtonVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainCompletable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import com.navercorp.android.selective.livecommerceviewer.tools.extension.bodyToString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dp
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ApiErrorMapper
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import io.reactivex.disposables.CompositeDisposable
import viewer.api.CalreDexViewerApiHolder

/**
 * ProductDetailViewModel
 *
 * 옵션 선택/수량 변경/주문 가능 여부/서버 요청/상태 관리를 담당하는 ViewModel.
 */
class ProductDetailViewModel(
    viewerRequestInfo: CalreDexViewerRequestInfo,
    private val productKey: String
) : ViewModel() {

    /**
     * Supplies broadcastId to every API call and tr to every request body builder, with a null tr
     * replaced by orEmpty.
     */
    private val requestInfo : CalreDexViewerRequestInfo = viewerRequestInfo
    /**
     * Every Rx subscription below is added here, so onCleared can dispose all of them at once and
     * no callback reaches the LiveData afterwards.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once from the shared API holder at construction, so all requests from this instance use
     * the same api object.
     */
    private val productApi = CalreDexViewerApiHolder.Instance.productApi

    /**
     * Set to countOptions() as a side effect of the productDetailResponse mapping, which only runs
     * while something observes that LiveData. The add*Option paths use optionLevel - 1, floored at
     * 0, as the regOrder of the last level, so an item is appended only when the last level is
     * picked.
     */
    internal var optionLevel: Int = 0
    /**
     * Passed to every cart, gift and purchase body builder. It is null until a supported detail
     * response arrives or setGiftSelection is called, and the last write before a request wins.
     */
    private var giftSelection: PaymentType? = null

    /**
     * Holds the raw detail response. It is only written for products that pass isSupportedProduct,
     * so for unsupported products every derived value stays unset.
     */
    private val productDetailInfo = MutableLiveData<CalreDexProductOptionSelectResult>()
    /**
     * Unwraps shoppingProductDetail and emits null when the response has none. getProductDetail
     * and most of the mediators read this value.
     */
    private val productDetailResponse: LiveData<CalreDexProductDetailResult?> = Transformations.map(productDetailInfo) { result ->
        result.shoppingProductDetail?.also { productDetailResult ->
            optionLevel = productDetailResult.countOptions()
        }
    }

    /**
     * The per-level picks in progress. It starts as a default instance, so callers fall back to a
     * fresh one only if it was cleared to null.
     */
    private val selectedOption = MutableLiveData(CalreDexProductDetailDisplayOptionSelectedInfo())
    /**
     * Nullable and toggled by setSelectedQuantity. addSupplementOption uses its value as an index
     * into supplementOptionList, and buildSupplementOptions passes it to buildOptionGroups.
     */
    private val selectedQuantity = MutableLiveData<Int?>()
    /**
     * Recomputed by buildOptionList whenever the detail or the current selection changes.
     */
    private val optionListSource = MediatorLiveData<List<CalreDexProductDetailDisplayOptionGroupInfo>?>()
    val optionList: LiveData<List<CalreDexProductDetailDisplayOptionGroupInfo>?> = optionListSource
    private val supplementOptionListSource = MediatorLiveData<List<CalreDexProductDetailDisplayOptionGroupInfo>?>()
    val supplementOptionList: LiveData<List<CalreDexProductDetailDisplayOptionGroupInfo>?> = supplementOptionListSource
    /**
     * The list of completed picks that request bodies are built from. It is written only in
     * updateOptionItems.
     */
    private val selectedOptionItemsSource = MutableLiveData<List<CalreDexProductOptionCompleteInfo>?>()
    val selectedOptionItems: LiveData<List<CalreDexProductOptionCompleteInfo>?> = selectedOptionItemsSource
    val productOptionGroups: LiveData<List<CalreDexViewerProductDetailDeliveryInfo>> = Transformations.map(productDetailResponse, ProductOptionsMapper())

    /**
     * Recomputed through isPurchaseReady from five inputs, and every source re-reads all of them
     * rather than using the value it emitted.
     */
    private val purchaseEnabledSource = MediatorLiveData<Boolean>()
    val purchaseEnabled: LiveData<Boolean> = purchaseEnabledSource // 구매(장바구니/선물) 가능 상태관리

    private val priceVisibleSource = MediatorLiveData<Boolean>()
    val priceVisible: LiveData<Boolean> = priceVisibleSource // 가격 정보 표시

    val productAvailable: LiveData<Boolean> = Transformations.map(productDetailInfo, StockEmptyMapper())

    /**
     * Fed by isPurchasable, which returns isGiftButtonVisible on the raw result.
     */
    private val orderableSource = MediatorLiveData<Boolean>()
    val orderable: LiveData<Boolean> = orderableSource // 구매가능(수량/가격/주문상태)

    /**
     * Fed by isAvailableForGift, which returns isPurchaseButtonVisible on the raw result.
     */
    private val giftVisibleSource = MediatorLiveData<Boolean>()
    val giftVisible: LiveData<Boolean> = giftVisibleSource // 구매하기/선물하기 버튼표시

    /**
     * Fed by hasOptionSelected from priceVisible and orderable.
     */
    private val supplementVisibleSource = MediatorLiveData<Boolean>()
    val supplementVisible: LiveData<Boolean> = supplementVisibleSource // 추가구성 개수 선택 영역(스피너) 표시 상태

    /**
     * isProductAvailable reads this as the required-option gate. If the mapping has not run
     * because nothing observes it, the value is null, which that method treats as false.
     */
    val loggedInState: LiveData<Boolean> = Transformations.map(selectedOptionItems, HasRequiredOptionMapper())
    /**
     * Fed by isOrderable in initOrderableMediators, which is true only when none of its three
     * inputs is true.
     */
    private val quantityErrorSource = MediatorLiveData<Boolean>()
    val quantityErrorVisible: LiveData<Boolean> = quantityErrorSource // 개수 변경 에러 표시

    /**
     * Holds the snackbar bottom margin from getSnackBarMarginDp, recomputed when orderable or
     * priceVisible changes.
     */
    private val quantitySource = MediatorLiveData<Int?>()
    val quantity: LiveData<Int?> = quantitySource // 스낵바 하단 마진(dp)

    /**
     * Receives linkUrl from successful gift and purchase responses. Responses without a link emit
     * nothing here.
     */
    internal val snackBarMessageSource = MutableLiveData<String>()
    val snackBarMessage: LiveData<String> = snackBarMessageSource

    private val snackBarSource = MutableLiveData<CalreDexViewerSnackBarInfo?>()
    val snackBar: LiveData<CalreDexViewerSnackBarInfo?> = snackBarSource

    /**
     * Set to true when a cart, gift or purchase request starts. It is set to false when building a
     * request body fails or when the unsupported-product retry action runs.
     */
    private val progressVisibleSource = MutableLiveData<Boolean?>()
    val progressVisible: LiveData<Boolean?> = progressVisibleSource

    /**
     * Carries the error-layout state. postErrorAction sets showErrorLayout with an optional retry
     * lambda, and clearActionState hides the layout with no retry.
     */
    private val actionStateSource = MutableLiveData<CalreDexProductApiErrorInfo?>()
    val actionState: LiveData<CalreDexProductApiErrorInfo?> = actionStateSource

    /**
     * Written only through setOptionSelectionEnabled. Nothing in this class reads it.
     */
    private val optionSelectionEnabledSource = MutableLiveData<Boolean?>()
    val optionSelectionEnabled: LiveData<Boolean?> = optionSelectionEnabledSource

    /**
     * A one-shot event whose Unit value signals that login is needed. checkPurchasePrecondition
     * fires it when the login check fails.
     */
    private val loginRequiredSource = MutableLiveData<Unit?>()
    val loginRequired: LiveData<Unit?> = loginRequiredSource

    @Deprecated("가이드 변경됨 제거될 예정")
    private fun getSnackBarMarginDp(): Int = if (orderable.value == true && priceVisible.value == true) 24.dp else 16.dp

    companion object {
        private val TAG = ProductDetailViewModel::class.java.simpleName
    }

    /**
     * Progress is shown first and every mediator is wired before requestProductDetail is called,
     * so the response reaches sources that are already connected. initOrderableMediators and
     * initPurchaseButtonSources use orderable and priceVisible, whose sources the earlier calls
     * set up.
     */
    init {
        updateLoadingState()
        initOptionListSources()
        initPurchaseEnabledSources()
        initSupplementSources()
        initQuantityErrorSources()
        initPriceVisibleSources()
        initOrderableSources()
        initGiftSources()
        initOrderableMediators()
        initPurchaseButtonSources()
        requestProductDetail()
    }

    /**
     * 상품 상세 조회 요청
     */
    private fun requestProductDetail() {
        // The detail call is keyed by the broadcast id and productKey. Success and failure are
        // routed to onSuccessProductDetail and onErrorProductDetail, and the subscription is kept
        // in disposables.
        productApi.requestProductDetail(requestInfo.broadcastId, productKey).applyIoMainSingle()
            .subscribe(::onSuccessProductDetail, ::onErrorProductDetail).addTo(disposables)
    }

    /**
     * 상품 상세 조회 성공
     * @param result - 옵션/재고 등이 반영된 상품 상세 결과
     */
    private fun onSuccessProductDetail(result: CalreDexProductOptionSelectResult) {
        Logger2.info(TAG, "상품구매(${ProductActionType.LOOKUP.label}) API 응답(성공) $TAG" +
            " > onSuccessProductDetailInfoResult" +
            " > result=$result")
        // Any error layout left by an earlier failure is hidden before the result is examined.
        clearActionState()
        // An unsupported product never sets productDetailInfo. It gets a NOT_SUPPORT_PRODUCT error
        // layout, and the lambda passed as its retry action only hides the loading indicator.
        if (result.isSupportedProduct()) {
            // Setting this value triggers the productDetailResponse mapping, which updates
            // optionLevel, and through it every mediator that depends on the detail.
            productDetailInfo.value = result
            setGiftSelection(result.getDeliveryFeePayType())
            // Called after the value is set, because requestProductLogEye reads
            // productDetailInfo.value to build its body.
            requestProductLogEye()
        } else {
            Logger2.debug(TAG, "상품구매(${ProductActionType.LOOKUP.label}) 상품키=${result.key}" +
                ", 옵션지원여부=${result.shoppingProductDetail?.optionUsable}" +
                ", 미지원옵션=${result.shoppingProductDetail?.options?.getOrNull(0)?.optionType}")
            postErrorAction(DeliveryFeePayType.NOT_SUPPORT_PRODUCT) {
                updateLoadingState(false)
            }
        }
    }

    /**
     * 상품 선물 성공
     * @param giftResult - 선물 처리 결과(링크 등)
     */
    private fun onSuccessProductGift(giftResult: CalreDexProductDetailGiftResult) {
        Logger2.info(TAG, "상품구매(${ProductActionType.GIFT.label}) API 응답(성공) $TAG" +
            " > onSuccessProductGiftResult" +
            " > result=$giftResult")
        clearActionState()
        giftResult.linkUrl?.also {
            snackBarMessageSource.value = it
        }
    }

    /**
     * 상품 구매 성공
     * @param purchaseResult - 구매 처리 결과(링크 등)
     */
    private fun onSuccessProductPurchase(purchaseResult: CalreDexProductDetailPurchaseCartResult) {
        Logger2.info(TAG, "상품구매(${ProductActionType.PURCHASE.label}) API 응답(성공) $TAG" +
            " > onSuccessProductPurchaseResult" +
            " > result=$purchaseResult")
        clearActionState()
        purchaseResult.linkUrl?.also {
            snackBarMessageSource.value = it
        }
    }

    /**
     * 구매(장바구니/선물) 가능 상태 관리 소스 결합
     */
    private fun initPurchaseEnabledSources() {
        purchaseEnabledSource.apply {
            // Any one of these changes re-runs the full check, so purchaseEnabled always reflects
            // the latest values of all five inputs together.
            addSource(selectedQuantity) { value = isPurchaseReady() }
            addSource(selectedOption) { value = isPurchaseReady() }
            addSource(productDetailResponse) { value = isPurchaseReady() }
            addSource(productAvailable) { value = isPurchaseReady() }
            addSource(selectedOptionItems) { value = isPurchaseReady() }
        }
    }

    /**
     * 구매 가능 여부 판단
     * @return 구매 가능 여부
     */
    private fun isPurchaseReady(): Boolean {
        // isOptionAvailable is called on the nullable detail with four values that may each be
        // null, and it decides the result from them.
        return productDetailResponse.value.isOptionAvailable(
            selectedOption.value,
            selectedQuantity.value,
            selectedOptionItems.value,
            productAvailable.value)
    }

    /**
     * 상품 장바구니 요청
     */
    internal fun requestProductCart() {
        // Progress is shown before the body is built. If building fails, showRequestError hides it
        // again.
        setProgressVisible(true)
        // Only body construction runs inside runCatching: a missing item list, a missing detail,
        // or an exception from toCartRequestBody goes to onFailure. Anything thrown inside the
        // onSuccess block is not caught here.
        runCatching {
            val completeInfoList = selectedOptionItems.value
                ?:throw NullPointerException("completeInfoList is Null")
            val result = productDetailInfo.value
                ?:throw NullPointerException("productOptionSelectResultValue is Null")
            result.toCartRequestBody(completeInfoList, requestInfo.tr.orEmpty(), giftSelection)
        }.onSuccess {
            Logger2.info(TAG, "상품구매(${ProductActionType.CART.label}) API 요청 $TAG" +
                " > requestProductCart" +
                " > broadcastId=${requestInfo.broadcastId}" +
                ", productKey=$productKey" +
                ", requestBody=${it.bodyToString()}")
            // A timeout error makes onErrorProductCart call this method again as the retry action,
            // and that retry skips checkPurchasePrecondition.
            productApi.requestProductCart(requestInfo.broadcastId, productKey, it).applyIoMainSingle()
                .subscribe(::onSuccessProductCart, ::onErrorProductCart).addTo(disposables)
        }.onFailure {
            // getRequestErrorMessage is called on the nullable result, so the log message can
            // still be built when the detail was never loaded.
            showRequestError(it, productDetailInfo.value.getRequestErrorMessage(ProductActionType.CART))
        }
    }

    /**
     * 상품 선물하기 요청
     */
    internal fun requestProductGift() {
        // Same flow as requestProductCart: show progress, build the gift body from the items, the
        // detail and giftSelection, then send it or report the failure.
        setProgressVisible(true)
        runCatching {
            val completeInfoList = selectedOptionItems.value
                ?:throw NullPointerException("completeInfoList is Null")

            val selectInfo = productDetailInfo.value
                ?:throw NullPointerException("productOptionSelectResultValue is Null")

            selectInfo.toGiftRequestBody(completeInfoList, requestInfo.tr.orEmpty(), giftSelection)

        }.onSuccess {
            Logger2.info(TAG, "상품구매(${ProductActionType.GIFT.label}) API 요청 $TAG" +
                " > requestProductGift" +
                " > broadcastId=${requestInfo.broadcastId}" +
                ", productKey=$productKey" +
                ", requestBody=${it.bodyToString()}")
            // On a timeout error, onErrorProductGift calls this method again as its retry action.
            productApi.requestProductGift(requestInfo.broadcastId, productKey, it).applyIoMainSingle()
                .subscribe(::onSuccessProductGift, ::onErrorProductGift).addTo(disposables)
        }.onFailure {
            showRequestError(it, productDetailInfo.value.getRequestErrorMessage(ProductActionType.GIFT))
        }
    }

    /**
     * 상품 로그아이 요청
     */
    private fun requestProductLogEye() {
        // Sent once after each supported detail response. It shows no progress, and failures,
        // whether in building the body or in the Completable, are only logged.
        runCatching {
            val result = productDetailInfo.value
                ?:throw NullPointerException("productOptionSelectResultValue is Null")
            result.toLogEyeRequestBody(requestInfo.tr.orEmpty())
        }.onSuccess {
            Logger2.info(TAG, "상품구매(${ProductActionType.LOG_EYE.label}) API 요청 $TAG" +
                " > requestProductLogEye" +
                " > broadcastId=${requestInfo.broadcastId}" +
                ", productKey=$productKey" +
                ", requestBody=${it.bodyToString()}")
            // The subscriber's success callback is empty, so only errors leave a trace in the log.
            productApi.requestProductLogEye(requestInfo.broadcastId, productKey, it).applyIoMainCompletable()
                .subscribe({}, { e -> Logger2.error(TAG, "${ProductActionType.LOG_EYE.label} => ${e.message}", e) }).addTo(disposables)
        }.onFailure {
            Logger2.error(TAG, "${productDetailInfo.value.getRequestErrorMessage(ProductActionType.LOG_EYE)}" +
                " => ${it.message}",
                it)
        }
    }

    /**
     * 상품 구매 요청
     */
    internal fun requestProductPurchase() {
        // Same flow as the cart and gift requests, with the body built by toPurchaseRequestBody.
        setProgressVisible(true)
        runCatching {
            val completeInfoList = selectedOptionItems.value
                ?:throw NullPointerException("productOptionCompleteInfoListValue is Null")

            val selectInfo = productDetailInfo.value
                ?:throw NullPointerException("productOptionSelectResultValue is Null")

            selectInfo.toPurchaseRequestBody(completeInfoList, requestInfo.tr.orEmpty(), giftSelection)
        }.onSuccess {
            Logger2.info(TAG, "상품구매(${ProductActionType.PURCHASE.label}) API 요청 $TAG" +
                " > requestProductPurchase" +
                " > broadcastId=${requestInfo.broadcastId}" +
                ", productKey=$productKey" +
                ", requestBody=${it.bodyToString()}")
            // On a timeout error, onErrorProductPurchase calls this method again as its retry
            // action.
            productApi.requestProductPurchase(requestInfo.broadcastId, productKey, it).applyIoMainSingle()
                .subscribe(::onSuccessProductPurchase, ::onErrorProductPurchase).addTo(disposables)
        }.onFailure {
            showRequestError(it, productDetailInfo.value.getRequestErrorMessage(ProductActionType.PURCHASE))
        }
    }

    /**
     * 옵션 리스트 소스 결합(타입/선택값 기반 재계산)
     */
    private fun initOptionListSources() {
        // Each new selection rebuilds the groups, so the choices shown at each level follow the
        // picks at earlier levels.
        optionListSource.apply {
            addSource(productDetailResponse) { value = buildOptionList() }
            addSource(selectedOption) { value = buildOptionList() }
        }
    }

    /**
     * 상품 상세 정보와 선택된 옵션 상태로 구매 가능한 옵션 리스트 반환
     * @return 구매 가능한 옵션 리스트
     */
    private fun buildOptionList(): List<CalreDexProductDetailDisplayOptionGroupInfo> {
        // Before the detail arrives, or when it has no shoppingProductDetail, the list is empty.
        val detail = getProductDetail() ?: return ArrayList()
        // When optionUsable is not true, the single item is appended as a side effect and no
        // option groups are shown.
        if (detail.optionUsable.isNotTrue()) {
            // Later recomputations driven by selectedOption do not add a duplicate, because
            // addSingleOption returns when a SINGLE item already exists.
            addSingleOption()
            return ArrayList()
        }

        // The optionType of the first option group decides the kind of list. Any other type, a
        // null type or missing options yields an empty list.
        return when (detail.options?.getOrNull(0)?.optionType) {
            OptionType.COMBINATION,
            OptionType.SIMPLE ->
                detail.buildOptionsByKind(getSelectedOptionState())
            else -> ArrayList()
        }
    }

    /**
     * 가격 표시 소스 결합
     */
    private fun initPriceVisibleSources() {
        // priceVisible is recomputed when the detail or productAvailable changes. Its value comes
        // from isPriceVisible.
        priceVisibleSource.apply {
            addSource(productDetailResponse) { value = isPriceVisible() }
            addSource(productAvailable) { value = isPriceVisible() }
        }
    }

    /**
     * 수량 범위 오류 스낵바 메시지 표시
     * @param quantityRange - 오류 타입(최소/최대)
     * @param replaceQuantity - 오류 발생시에 바뀐 수량
     * @param originalQuantity - 오류 발생 전의 수량
     */
    internal fun showQuantityError(quantityRange: RangeBound, replaceQuantity: Int, originalQuantity: Int) {
        // The when is exhaustive over MIN and MAX, and it picks the minimum-error or maximum-error
        // string.
        val messageResId = when (quantityRange) {
            RangeBound.MIN -> R.string.quantity_min_error
            RangeBound.MAX -> R.string.quantity_max_error
        }
        // The replacement quantity is formatted with the default locale's grouping separator, for
        // example 1200 becomes "1,200" in an English locale, before it fills the string resource.
        val message =  ResourceUtil.getFormattedString(messageResId, *arrayOf(String.format("%,d", replaceQuantity)))
        Logger2.debug(TAG, "$TAG > showQuantityErrorSnackBar" +
            " > showQuantityErrorSnackBar > productKey=$productKey" +
            ", originalQuantity=$originalQuantity, " +
            "replaceQuantity=$replaceQuantity, " +
            "message=$message" +
            ", QuantityInfo=${productDetailResponse.value?.purchaseQuantityInfo}")
        // The snackbar shows the adjusted quantity, while the log above also records the value the
        // user originally requested.
        showSnackBar(CalreDexViewerSnackBarInfo(message = message, resId = R.drawable.ic_error))
    }

    /**
     * 장바구니 버튼 표시 여부 판정
     * @return 장바구니 버튼 표시 여부
     */
    private fun isPriceVisible(): Boolean {
        // priceVisible therefore carries the value of isCartButtonVisible on the raw result, which
        // is false or whatever the extension returns for null.
        return productDetailInfo.value.isCartButtonVisible()
    }

    /**
     * 스낵바 상태 업데이트
     * @param snackBarInfo - 스낵바 정보
     */
    private fun showSnackBar(snackBarInfo: CalreDexViewerSnackBarInfo) {
        snackBarSource.value = snackBarInfo
    }

    /**
     * Once set to true, the flag stays true for the life of this view model, so the today-dispatch
     * warning is shown at most once. Because it is declared below the init block, its initializer
     * runs after init, which is only safe while init never calls updateOptionItems directly.
     */
    private var todayDispatchErrorShown = false

    /**
     * 당일 발송 옵션 오류 안내 필요 여부 처리
     * @param completeInfoList - 옵션 목록
     */
    private fun showTodayDispatchErrorIfNeeded(completeInfoList: List<CalreDexProductOptionCompleteInfo>) {
        // The warning needs at least one today-dispatch item and at least one item with
        // isOrderConstraint. For example, items [A: todayDispatch=true, B: constrained] show it,
        // while [A] alone returns without setting the flag.
        val hasTodayDispatch = completeInfoList.any { it.todayDispatch == true }

        if (!hasTodayDispatch || todayDispatchErrorShown) return

        val hasNotTodayDispatch = completeInfoList.any { it.isOrderConstraint }

        if (hasNotTodayDispatch) {
            // The flag is set before the snackbar is posted, so list updates that follow skip the
            // check.
            todayDispatchErrorShown = true

            val message = ResourceUtil.getResourceString(
                R.string.today_dispatch_unavailable
            )
            showSnackBar(
                CalreDexViewerSnackBarInfo(
                    message = message,
                    resId = R.drawable.ic_error
                )
            )

            Logger2.info(
                TAG,
                "$TAG > showTodayDispatchErrorIfNeeded > Not Available TodayDispatch > completeOptionInfoList=$completeInfoList"
            )
        }
    }

    /**
     * 선물 버튼 표시 소스 결합
     */
    private fun initOrderableSources() {
        // orderable is recomputed from isPurchasable when the detail or productAvailable changes.
        orderableSource.apply {
            addSource(productDetailResponse) { value = isPurchasable() }
            addSource(productAvailable) { value = isPurchasable() }
        }
    }

    /**
     * 선물 버튼 표시 여부 판정
     * @return 선물 버튼 표시 여부
     */
    private fun isPurchasable(): Boolean {
        return productDetailInfo.value.isGiftButtonVisible()
    }

    /**
     * 현재 선택된 옵션 상태 설정
     * @param selected - 선택된 옵션 상태 정보
     */
    private fun setSelectedOptionState(selected: CalreDexProductDetailDisplayOptionSelectedInfo) {
        // The new selection triggers optionListSource and purchaseEnabledSource to recompute.
        selectedOption.value = selected
    }

    /**
     * 옵션 아이템 리스트 상태 업데이트
     * @param completeInfoList - 최신화된 옵션 아이템 리스트
     */
    private fun updateOptionItems(completeInfoList: List<CalreDexProductOptionCompleteInfo>) {
        // The check runs before the new list is published, so the warning snackbar is set before
        // observers of selectedOptionItems see the list.
        showTodayDispatchErrorIfNeeded(completeInfoList)
        selectedOptionItemsSource.value = completeInfoList
    }

    /**
     * 기프트셀렉션 변경
     * @param value 기프트셀렉션
     */
    fun setGiftSelection(value: PaymentType?) {
        // Public so the UI can change the value. Each later cart, gift or purchase body is built
        // with whatever value is current at that time.
        giftSelection = value
    }

    /**
     * 조합 옵션 선택 추가 처리
     * @param option - 선택한 옵션 정보(리스트로부터)
     * @param selected - 현재 선택된 옵션 상태 정보
     */
    private fun addCombinationOption(option: CalreDexProductDetailDisplayOptionItemInfo, selected: CalreDexProductDetailDisplayOptionSelectedInfo) {
        // Example: with 3 option levels the last regOrder is 2, so picks at regOrder 0 and 1 only
        // update the selection, which the caller already did. With 0 levels the value is floored
        // to 0.
        val optionLevel = optionLevel.dec().coerceAtLeast(0)

        if (option.regOrder != optionLevel) return

        val displayName = selected.buildOptionDisplayName()

        // If there is no detail, no matching combination or no id, the method returns with the
        // selection kept and nothing appended.
        val productDetailResponse = productDetailInfo.value ?: return
        val matchedOption = productDetailResponse.getSelectedOptionCombination(selected) ?: return
        val optionId = matchedOption.id ?: return
        // The product's base price, or 0 when it is null, is added to the combination price below.
        val optionPrice = productDetailInfo.value?.price ?: 0
        val combinationPrice = matchedOption.price ?: 0
        val groupNameList = getProductDetail()?.options
            ?.mapNotNull { it.groupName } ?: ArrayList()

        // The duplicate check compares each item's optionId list with the one-element list for
        // this combination. A match shows the already-selected snackbar with resId -1 and resets
        // the picker without appending.
        if (getOptionItems()?.map {
                it.optionId
            }?.any { it == listOf(optionId) } == true) {
            showSnackBar(CalreDexViewerSnackBarInfo(message = ResourceUtil.getResourceString(R.string.option_already_selected), resId = -1))
            setSelectedOptionState(CalreDexProductDetailDisplayOptionSelectedInfo(postEnableRegOrder = null))
            return
        }

        // Example: a base price of 10000 and a combination price of 2000 give price 12000 and
        // optionPrice 2000, with quantity starting at 1.
        appendOptionItem(CalreDexProductOptionCompleteInfo(
            optionId = listOf(optionId),
            optionName = displayName,
            quantity = 1,
            price = combinationPrice + optionPrice,
            optionPrice = combinationPrice,
            todayDispatch = matchedOption.todayDispatch,
            optionNames = groupNameList,
            optionValues = selected.selectedOptionList.filterNotNull(),
            optionElementsType = OptionGroupType.COMBINATION,
            itemType = SupplementMode.PRICING_OPTIONAL
        ))
        // After a successful append the whole selection is replaced by a fresh instance, so the
        // picker starts again from the first level.
        setSelectedOptionState(CalreDexProductDetailDisplayOptionSelectedInfo(postEnableRegOrder = null))
    }

    /**
     * 구매가능 상태 관리 소스 결합
     */
    private fun initOrderableMediators() {
        // quantityErrorVisible is true only while productAvailable, orderable and priceVisible are
        // all not true.
        quantityErrorSource.apply {
            addSource(productAvailable) { value = isOrderable() }
            addSource(orderable) { value = isOrderable() }
            addSource(priceVisible) { value = isOrderable() }
        }
    }

    /**
     * 현재 선택된 옵션 상태 업데이트
     * @param integer - 선택값을 유지할 마지막 옵션 차수
     */
    fun updateSelectedOptionState(integer: Int?) {
        // Picks at indexes up to integer are kept and later ones are cleared. A null integer
        // clears all of them. For example, [A, B, C] with integer 1 becomes [A, B, null].
        val selected = selectedOption.value ?: CalreDexProductDetailDisplayOptionSelectedInfo()
        val maskList = integer?.let { mask -> selected.selectedOptionList.mapIndexed { i, v -> if (i <= mask) v else null } }
            ?: selected.selectedOptionList.map { null }
        // postEnableRegOrder toggles: passing the value that is already stored sets it to null,
        // and any other value, null included, stores that value.
        val mask = integer?.takeUnless { it == selected.postEnableRegOrder }
        setSelectedOptionState(selected.copy(selectedOptionList = maskList, postEnableRegOrder = mask))
    }

    /**
     * 단일 옵션 추가
     */
    private fun addSingleOption() {
        // This guard makes the call idempotent, so buildOptionList can call it on every recompute
        // without adding a second SINGLE item.
        if (getOptionItems()?.any { it.itemType == SupplementMode.SINGLE } == true) return
        val selectInfo = productDetailInfo.value
        // Without a product name or price, the single item is not added.
        val optionTitle = selectInfo?.name ?: return
        val optionPrice = selectInfo.price ?: return
        val hasSupplement = getProductDetail()?.supplementProductUsable == true
        // The quantity starts at the product's minimum purchase quantity, or at 1 when none is
        // given.
        val minQuantity = getProductDetail()?.purchaseQuantityInfo?.minPurchaseQuantity ?: 1

        // The SINGLE item has an empty id list and optionPrice 0, and it cannot be removed.
        // Whether supplements are allowed for it follows supplementProductUsable.
        appendOptionItem(
            CalreDexProductOptionCompleteInfo(
                optionId = emptyList(),
                optionName = optionTitle,
                quantity = minQuantity,
                price = optionPrice,
                optionPrice = 0,
                isRemovable = false,
                optionElementsType = OptionGroupType.OPTION,
                itemType = SupplementMode.SINGLE,
                isSupportSupplements = hasSupplement
            )
        )
    }

    /**
     * 현재 구매 가능 여부 판정
     * @return 구매 가능 여부
     */
    private fun isOrderable(): Boolean {
        // Example: with productAvailable false, orderable null and priceVisible false, no branch
        // matches and the result is true. Any one input equal to true makes the result false.
        when {
            productAvailable.value == true -> return false
            orderable.value.isTrue() -> return false
            priceVisible.value.isTrue() -> return false
        }
        return true
    }

    /**
     * 옵션 선택 시 액션 처리
     * @param selectedOption - 선택한 옵션 정보(리스트로부터)
     */
    fun selectOption(selectedOption: CalreDexProductDetailDisplayOptionItemInfo) {
        val selected = this.selectedOption.value ?: CalreDexProductDetailDisplayOptionSelectedInfo()
        val name = selectedOption.optionName
        // withOptionAt records the chosen name at the option's regOrder in a copy of the current
        // selection.
        val newSelected = selected.withOptionAt(selectedOption.regOrder, name)

        // The first group's optionType chooses between the combination and simple paths. For other
        // types the pick is ignored and the selection state is left unchanged.
        when (productDetailInfo.value?.shoppingProductDetail?.options?.get(0)?.optionType) {
            OptionType.COMBINATION -> {
                // The selection is stored before the add attempt, so a pick at an earlier level
                // stays visible even when the add returns early.
                setSelectedOptionState(newSelected)
                addCombinationOption(selectedOption, newSelected)
            }
            OptionType.SIMPLE -> {
                setSelectedOptionState(newSelected)
                addOptionItem(selectedOption, newSelected)
            }
            else -> {}
        }
    }

    /**
     * 단순 옵션 추가 처리
     * @param option - 선택한 옵션 정보(리스트로부터)
     * @param selected - 현재 선택된 옵션 상태 정보
     */
    private fun addOptionItem(option: CalreDexProductDetailDisplayOptionItemInfo, selected: CalreDexProductDetailDisplayOptionSelectedInfo) {
        // The same last-level rule as addCombinationOption: only a pick whose regOrder equals
        // countOptions() - 1 completes an item.
        val optionLevel = optionLevel.dec().coerceAtLeast(0)

        if (option.regOrder != optionLevel) return
        val productDetailResponse = productDetailInfo.value ?: return
        // getSelectedOptionIdList gives the id list for the current picks. A null list ends the
        // method without appending.
        val optionId = productDetailResponse.getSelectedOptionIdList(selected) ?: return
        // When the detail is missing, or when hasTodayDispatchOption yields null, the new item
        // gets todayDispatch false.
        val isTodayDispatch = productDetailInfo.value?.hasTodayDispatchOption(selected) ?: false
        val displayName = selected.buildOptionDisplayName()
        val optionPrice = productDetailInfo.value?.price ?: 0

        val groupNameList = getProductDetail()?.options
            ?.mapNotNull { it.groupName } ?: ArrayList()

        // The duplicate check compares whole id lists, so an item only counts as a repeat when its
        // full id list is equal to this one.
        if (getOptionItems()?.map {
                    it.optionId
                }?.any { it == optionId } == true) {
            showSnackBar(CalreDexViewerSnackBarInfo(message = ResourceUtil.getResourceString(R.string.option_already_selected), resId = -1))
            setSelectedOptionState(CalreDexProductDetailDisplayOptionSelectedInfo(postEnableRegOrder = null))
            return
        }

        // A SIMPLE item carries the base product price with optionPrice 0, unlike a combination
        // item, which adds its own price.
        appendOptionItem(
            CalreDexProductOptionCompleteInfo(
                optionId = optionId,
                optionName = displayName,
                quantity = 1,
                price = optionPrice,
                optionPrice = 0,
                todayDispatch = isTodayDispatch,
                optionNames = groupNameList,
                optionValues = selected.selectedOptionList.filterNotNull(),
                optionElementsType = OptionGroupType.OPTION,
                itemType = SupplementMode.OPTIONAL
            )
        )
        setSelectedOptionState(CalreDexProductDetailDisplayOptionSelectedInfo(postEnableRegOrder = null))
    }

    /**
     * 선택된 수량 설정
     * @param quantity - 선택한 상품의 수량
     */
    fun setSelectedQuantity(quantity: Int? = null) {
        // The value toggles: calling with the current value clears it to null, and calling with
        // another value stores that value. For example, 2 then 2 gives null, and 2 then 3 gives 3.
        // A call with no argument always leaves null.
        selectedQuantity.value = if (selectedQuantity.value == quantity) null else quantity
    }

    /**
     * 추가구성 옵션 추가 처리
     * @param displayName - 선택한 옵션의 표시명
     */
    private fun addSupplementOption(displayName: String) {
        // Any missing piece returns silently: the supplement list, the index, the group title, the
        // detail, the matched supplement or its id.
        val values = supplementOptionList.value ?: return
        val index = selectedQuantity.value ?: return
        // The selected index picks the supplement group, and that group's title is the key used to
        // look up the supplement product.
        val key = values[index].title ?: return
        val detailInfo = productDetailInfo.value ?: return
        val matched = detailInfo.getSelectedSupplementProductInfo(key, displayName) ?: return
        val optionId = matched.id ?: return
        val basePrice = productDetailInfo.value?.price ?: 0
        // The supplement price is a Long and is narrowed with toInt when stored as optionPrice,
        // while price holds the base product price.
        val supplementPrice = matched.price ?: 0L

        // A duplicate supplement only shows the snackbar. Unlike the combination and simple paths,
        // the option selection is not reset here.
        if (getOptionItems()?.any { it.optionId == listOf(optionId) } == true) {
            showSnackBar(CalreDexViewerSnackBarInfo(message = ResourceUtil.getResourceString(R.string.option_already_selected), resId = -1))
            return
        }

        appendOptionItem(CalreDexProductOptionCompleteInfo(
            optionId = listOf(optionId),
            optionName = displayName,
            quantity = 1,
            price = basePrice,
            optionPrice = supplementPrice.toInt(),
            optionNames = listOf(key),
            optionValues = listOf(displayName),
            optionElementsType = OptionGroupType.SUPPLEMENT,
            itemType = SupplementMode.SUPPLEMENTED
        ))
    }

    /**
     * 옵션 아이템 추가 후 정렬하여 반영
     * @param item - 추가할 옵션 아이템
     */
    private fun appendOptionItem(item: CalreDexProductOptionCompleteInfo) {
        // Existing items are copied into a new list before the new item is added. This means
        // observers always receive a new list instance, which is then sorted by
        // CreateAtDescComparator.
        val pending = getOptionItems() ?: mutableListOf()
        val updated = pending.map { it.copy() }.toMutableList()
        updated.add(item)
        val sorted = updated.sortedWith(CreateAtDescComparator())
        // New items go through updateOptionItems, so the today-dispatch check also runs for each
        // appended item.
        updateOptionItems(sorted)
    }

    /**
     * 추가구성 옵션 선택 처리
     * @param option - 선택된 추가구성 옵션 정보
     */
    fun onOptionSelected(option: CalreDexProductDetailDisplayOptionItemInfo) {
        addSupplementOption(option.optionName)
        // Calling with no argument clears selectedQuantity, which makes the supplement list
        // rebuild with a null quantity.
        setSelectedQuantity()
    }

    /**
     * 구매버튼 가능상태관리소스 결합
     */
    private fun initPurchaseButtonSources() {
        // supplementVisible is recomputed through hasOptionSelected when priceVisible or orderable
        // changes.
        supplementVisibleSource.apply {
            addSource(priceVisible) { value = hasOptionSelected() }
            addSource(orderable) { value = hasOptionSelected() }
        }
    }

    /**
     * 필수 옵션 선택 여부 판정
     * @return 필수 옵션 선택 여부
     */
    private fun isProductAvailable(): Boolean {
        // A null value from loggedInState, for example before HasRequiredOptionMapper has run,
        // counts as not satisfied.
        return loggedInState.value ?: false
    }

    /**
     * 구매 버튼 표시 소스 결합
     */
    private fun initGiftSources() {
        // giftVisible is recomputed through isAvailableForGift when the detail or productAvailable
        // changes.
        giftVisibleSource.apply {
            addSource(productDetailResponse) { value = isAvailableForGift() }
            addSource(productAvailable) { value = isAvailableForGift() }
        }
    }

    /**
     * 구매 버튼 표시 여부 판정
     * @return 구매 버튼 표시 여부
     */
    private fun isAvailableForGift(): Boolean {
        return productDetailInfo.value.isPurchaseButtonVisible()
    }

    /**
     * 추가구성 옵션 리스트 소스 결합
     */
    private fun initSupplementSources() {
        // A new detail rebuilds the groups with a null quantity even if one is selected. A change
        // to selectedQuantity rebuilds them with the emitted value.
        supplementOptionListSource.apply {
            addSource(productDetailResponse) { value = buildSupplementOptions() }
            addSource(selectedQuantity) { quantity -> value = buildSupplementOptions(quantity) }
        }
    }

    /**
     * 추가구성 옵션 리스트 빌드
     * @param quantity - 선택된 개수
     * @return 추가구성 옵션 리스트
     */
    private fun buildSupplementOptions(quantity: Int? = null): List<CalreDexProductDetailDisplayOptionGroupInfo> {
        // buildOptionGroups is called on the nullable detail, so the groups can be built before
        // the detail has arrived.
        return getProductDetail().buildOptionGroups(quantity)
    }

    /**
     * 구매 사전조건 점검
     * @return 구매 사전조건 충족 여부
     */
    private fun checkPurchasePrecondition(): Boolean {
        // Required options are checked before login, so a user missing both sees only the
        // required-option snackbar. That snackbar uses the configured bottom margin rather than
        // the quantity LiveData.
        if (!isProductAvailable()) {
            val bottomMargin = CalreDexViewerSdkUiConfigsManager.snackBarMarginBottomDp
            val message = ResourceUtil.getResourceString(R.string.select_required_option)
            showSnackBar(CalreDexViewerSnackBarInfo(marginBottomDp = bottomMargin, message = message, resId = R.drawable.ic_error))
            return false
        }
        // A failed login check fires the loginRequired event and stops the request before any
        // progress is shown.
        if (!isNaverLoggedIn()) {
            showLoginRequired()
            return false
        }
        return true
    }

    /**
     * 장바구니 오류 응답 처리
     * @param error - 오류 정보
     */
    private fun onErrorProductCart(error: Throwable) {
        // Every failure shows the mapped message in a snackbar. Only a timeout also shows the
        // error layout, with a retry that sends the cart request again.
        val errorInfo = ApiErrorMapper.map(error)
        Logger2.error(TAG, "상품구매(${ProductActionType.CART.label}) API 응답(실패) $TAG" +
            " > onErrorProductCartResult" +
            " > message=${errorInfo.messageValue}", error)
        showSnackBar(CalreDexViewerSnackBarInfo(resId = R.drawable.ic_error, message = errorInfo.messageValue))
        if (errorInfo.isTimeout()) {
            postErrorAction(DeliveryFeePayType.TIMEOUT) {
                requestProductCart()
            }
        }
    }

    /**
     * 상품 상세 오류 응답 처리
     * @param error - 오류 정보
     */
    private fun onErrorProductDetail(error: Throwable) {
        // A timeout or a not-found or missing-id error shows the TIMEOUT error layout. Its retry
        // only hides progress and does not send the detail request again. Other errors show only
        // the snackbar.
        val errorInfo = ApiErrorMapper.map(error)
        Logger2.error(TAG, "상품구매(${ProductActionType.LOOKUP.label}) API 응답(실패) $TAG" +
            " > onErrorProductDetailInfoResult" +
            " > message=${errorInfo.messageValue}", error)
        showSnackBar(CalreDexViewerSnackBarInfo(resId = R.drawable.ic_error, message = errorInfo.messageValue))
        if (errorInfo.isTimeout() || errorInfo.isNotFoundOrMissingId()) {
            postErrorAction(DeliveryFeePayType.TIMEOUT) {
                updateLoadingState(false)
            }
        }
    }

    /**
     * 상품 선물 오류 응답 처리
     * @param error - 오류 정보
     */
    private fun onErrorProductGift(error: Throwable) {
        // A timeout shows the error layout with a retry that calls requestProductGift again,
        // bypassing the precondition check.
        val errorInfo = ApiErrorMapper.map(error)
        Logger2.error(TAG, "상품구매(${ProductActionType.GIFT.label}) API 응답(실패) $TAG" +
            " > onErrorProductGiftResult" +
            " > message=${errorInfo.messageValue}", error)
        showSnackBar(CalreDexViewerSnackBarInfo(resId = R.drawable.ic_error, message = errorInfo.messageValue))
        if (errorInfo.isTimeout()) {
            postErrorAction(DeliveryFeePayType.TIMEOUT) {
                requestProductGift()
            }
        }
    }

    /**
     * 상품 구매 오류 응답 처리
     * @param error - 오류 정보
     */
    private fun onErrorProductPurchase(error: Throwable) {
        // A timeout shows the error layout with a retry that calls requestProductPurchase again,
        // bypassing the precondition check.
        val errorInfo = ApiErrorMapper.map(error)
        Logger2.error(TAG, "상품구매(${ProductActionType.PURCHASE.label}) API 응답(실패) $TAG" +
            " > onErrorProductPurchaseResult" +
            " > message=${errorInfo.messageValue}", error)
        showSnackBar(CalreDexViewerSnackBarInfo(resId = R.drawable.ic_error, message = errorInfo.messageValue))
        if (errorInfo.isTimeout()) {
            postErrorAction(DeliveryFeePayType.TIMEOUT) {
                requestProductPurchase()
            }
        }
    }

    /**
     * 요청 오류 처리
     * @param error - 오류 정보
     * @param errorMessage - 오류 메시지
     */
    private fun showRequestError(error: Throwable, errorMessage: String) {
        // Used only when building a request body fails. The user sees a generic request-failed
        // snackbar, while the detailed message goes only to the log.
        setProgressVisible(false)
        showSnackBar(CalreDexViewerSnackBarInfo(resId = R.drawable.ic_error, message = ResourceUtil.getResourceString(
            R.string.request_failed
        )))
        Logger2.error(TAG, "$errorMessage => ${error.message}", error)
    }

    /**
     * 장바구니 성공 응답 처리
     * @param cartResult - 장바구니 응답 결과
     */
    private fun onSuccessProductCart(cartResult: CalreDexProductDetailPurchaseCartResult) {
        // The snackbar's action text opens the cart through OpenOptionCartWebviewAction, which is
        // built from the cart result and this view model.
        Logger2.info(TAG, "상품구매(${ProductActionType.CART.label}) API 응답(성공) $TAG" +
            " > onSuccessProductCartResult" +
            " > result=$cartResult")
        clearActionState()
        showSnackBar(CalreDexViewerSnackBarInfo(
            message = ResourceUtil.getResourceString(R.string.cart_added),
            actionText = ResourceUtil.getResourceString(R.string.go_to_cart),
            actionTextClick = OpenOptionCartWebviewAction(cartResult, this))
        )
    }

    /**
     * 스낵바 하단 마진 소스 결합
     */
    private fun initQuantityErrorSources() {
        // The margin is recomputed from both inputs whenever either one changes.
        quantitySource.apply {
            addSource(orderable) { value = getSnackBarMarginDp() }
            addSource(priceVisible) { value = getSnackBarMarginDp() }
        }
    }

    /**
     * 옵션 선택 해제 처리
     * @param optionId - 해제할 옵션 ID 리스트
     */
    fun clearOptionSelection(optionId: List<Long>) {
        // A null list is treated as empty. Items go through ExcludeOptionsPredicate with the given
        // id list and ResetOptionInfoMapper, and the result is published through
        // updateOptionItems.
        val items = getOptionItems()
        val filtered = (items ?: mutableListOf())
            .asSequence()
            .filter(ExcludeOptionsPredicate(optionId))
            .map(ResetOptionInfoMapper)
            .toList()
        updateOptionItems(filtered)
    }

    /**
     * 옵션 요구수량 업데이트(범위/타임스탬프)
     * @param optionId - 옵션 ID 리스트
     * @param newQuantity - 새로운 개수
     */
    fun updateOptionQuantityRange(optionId: List<Long>, newQuantity: Int) {
        // Only items whose full optionId list equals the given list are changed. clampQuantity
        // applies the limits for the item's type, and if it reports a bound the error snackbar
        // names the replacement quantity while the log keeps the requested one. createAt is
        // refreshed on the changed item, and the list is not re-sorted here.
        val updated = (getOptionItems() ?: mutableListOf())
            .map { option ->
                if (option.optionId == optionId) option.copy(
                    quantity = getProductDetail().clampQuantity(
                        option.itemType, newQuantity) { minMax, replaceQuantity ->
                        showQuantityError(minMax, replaceQuantity, newQuantity)
                    },
                    createAt = System.currentTimeMillis())
                else option
            }
        updateOptionItems(updated)
    }

    /**
     * 선물 요청 처리
     */
    fun requestGiftWithCheck() {
        // Gift, cart and purchase all pass the same precondition check. When it fails, no progress
        // is shown and no request body is built.
        if (!checkPurchasePrecondition()) return
        requestProductGift()
    }

    /**
     * 장바구니 요청 처리
     */
    fun requestCartWithCheck() {
        if (!checkPurchasePrecondition()) return
        requestProductCart()
    }

    /**
     * 구매 요청 처리
     */
    fun requestPurchaseWithCheck() {
        if (!checkPurchasePrecondition()) return
        requestProductPurchase()
    }

    /**
     * Disposing first stops pending API callbacks from writing LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Called with no argument, it shows the loading indicator, as the init block does.
     */
    internal fun updateLoadingState(loading: Boolean = true) {
        setProgressVisible(loading)
    }

    private fun postErrorAction(type: DeliveryFeePayType, retry: (() -> Unit)? = null) {
        // The boolean argument is showErrorLayout. A null retry leaves the layout without a retry
        // action.
        actionStateSource.value = CalreDexProductApiErrorInfo(type, true, retry)
    }

    private fun setProgressVisible(visible: Boolean) {
        progressVisibleSource.value = visible
    }

    private fun showLoginRequired() {
        loginRequiredSource.value = Unit
    }

    private fun clearActionState() {
        // The type is left at its default, and the layout is hidden with no retry action.
        actionStateSource.value = CalreDexProductApiErrorInfo(showErrorLayout = false, retryAction = null)
    }

    fun setOptionSelectionEnabled(enabled: Boolean) {
        optionSelectionEnabledSource.value = enabled
    }

    private fun getProductDetail(): CalreDexProductDetailResult? {
        return productDetailResponse.value
    }

    private fun getProductDetailInfo(): CalreDexProductOptionSelectResult? {
        return productDetailInfo.value
    }

    private fun getSelectedOptionState(): CalreDexProductDetailDisplayOptionSelectedInfo? {
        return selectedOption.value
    }

    private fun getOptionItems(): List<CalreDexProductOptionCompleteInfo>? {
        return selectedOptionItems.value
    }

    private fun isNaverLoggedIn(): Boolean {
        // The login state comes from the SDK configs manager, so it reflects the host's state at
        // the moment of each check.
        return CalreDexViewerSdkConfigsManager.isNaverLoggedIn()
    }

    private fun hasOptionSelected(): Boolean {
        // This is false only when priceVisible and orderable are both true. For example, true and
        // null gives true.
        return !priceVisible.value.isTrue() || !orderable.value.isTrue()
    }
}
