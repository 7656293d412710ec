/*
 * Reads a CalreDexProductOptionSelectResult and its shoppingProductDetail for three jobs:
 * answering questions about the current option selection, deciding which action buttons show, and
 * building JSON request bodies for cart, purchase, gift and log-eye calls. The lookups match the
 * selected option text against the response by position index. The request builders take the
 * completed option list from the caller and throw NullPointerException naming the first required
 * field that is missing. getRequestErrorMessage prints those same fields per ProductActionType, so
 * a caller can log why a builder failed. The only shared state is the private TAG used by the
 * visibility logs.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailSupplementProductResult as SupplementProductResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductOptionCombinationResult as OptionCombinationResult
import logger.Logger
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.OptionType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.PaymentType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ReceiptMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotEmpty
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.product.option.CalreDexProductDetailDisplayOptionSelectedInfo as DetailDisplayOptionSelectedInfo
import app.product.option.CalreDexProductOptionCompleteInfo as ProductOptionInfo
import app.product.option.getOptionAt
import app.product.option.convertProductOptionGroupByProductOptionCompleteInfo as toOptionGroups
import ixmerio.product.CalreDexProductCartCreate
import ixmerio.product.CalreDexProductDetailCartProduct
import ixmerio.product.CalreDexProductLogEyeCreate
import ixmerio.product.CalreDexProductPurchaseCreate

/**
 * Returns the first combination whose values agree with the selection at each checked position. It
 * returns null when the receiver, the detail or the combination list is null, or when nothing
 * survives the filtering. The number of checked positions is the count of non-empty entries in
 * selectedOptionList, and positions 0 up to that count are compared. With two non-empty
 * selections, a combination must match at index 0 and index 1. With no selection the fold keeps
 * every combination and the first one is returned.
 */
internal fun CalreDexProductOptionSelectResult?.getSelectedOptionCombination(
    selectedOption: DetailDisplayOptionSelectedInfo,
): OptionCombinationResult? {
    return this?.shoppingProductDetail?.optionCombinations
        ?.let { optionCombinations ->
            // 선택된 옵션 개수만큼 앞 순서의 옵션 값으로 조합을 걸러냄
            (0 until selectedOption.selectedOptionList.count { it.isNotEmpty() })
                .fold(optionCombinations) { acc, index ->
                    acc.filter {
                        it.getOptionValue(index) == selectedOption.getOptionAt(index)
                    }
                }
        }?.firstOrNull()
}

/**
 * Builds the ids of options whose name equals the selected text at each index from 0 to
 * countOptions() - 1, or returns null when there is no detail or no options. An index with no
 * matching option, or whose matches all lack an id, adds nothing. The list can then be shorter
 * than countOptions(), and its positions no longer line up with the option indices. When several
 * options share a name, the first in list order supplies the id.
 */
internal fun CalreDexProductOptionSelectResult?.getSelectedOptionIdList(
    selectedOption: DetailDisplayOptionSelectedInfo,
): List<Long>? {
    val detail = this?.shoppingProductDetail ?: return null
    return detail.options
        ?.takeUnless { it.isNullOrEmpty() }
        ?.let { options ->
            val selectedOptionsList = mutableListOf<Long>()

            repeat(detail.countOptions()) { index ->
                options.asSequence().filter {
                    it.name == selectedOption.getOptionAt(index)
                }.firstNotNullOfOrNull { option ->
                    option.id
                }?.let { id ->
                    selectedOptionsList.add(id)
                }
            }

            selectedOptionsList
        }
}

/**
 * True when, at any selected index, some option with that name has todayDispatch exactly true; a
 * null todayDispatch counts as false. A null receiver, null detail, or null or empty option list
 * gives false.
 */
internal fun CalreDexProductOptionSelectResult?.hasTodayDispatchOption(
    selectedOption: DetailDisplayOptionSelectedInfo,
): Boolean {
    val detail = this?.shoppingProductDetail ?: return false
    return detail.options
        ?.takeUnless { it.isNullOrEmpty() }
        ?.let { options ->
            repeat(detail.countOptions()) { index ->
                val hasTodayDispatch = options.asSequence().filter {
                    it.name == selectedOption.getOptionAt(index)
                }.map { option ->
                    option.todayDispatch
                }.any { it == true }
                if (hasTodayDispatch) {
                    // repeat is inline, so this return leaves hasTodayDispatchOption itself and
                    // skips the remaining indices.
                    return true
                }
            }
            false
        } ?: false
}

/**
 * Finds the supplement product whose group name and name both equal the given pair, so an equal
 * name in a different group is not returned. Returns null for a missing detail or no match.
 */
internal fun CalreDexProductOptionSelectResult?.getSelectedSupplementProductInfo(
    selectedGroupName: String,
    selectedOptionName: String,
): SupplementProductResult? {
    return this
        ?.shoppingProductDetail
        ?.supplementProducts
        ?.takeIf { it.isNotEmpty() }
        ?.firstOrNull { it.groupName == selectedGroupName && it.name == selectedOptionName }
}

/**
 * The option sheet builds SIMPLE and COMBINATION options only, so a product using another option
 * type cannot be bought from it.
 */
internal fun CalreDexProductOptionSelectResult.isSupportedProduct(): Boolean {
    // Only the first option's type decides; if options is null or empty, the type is null and the
    // product is reported unsupported.
    val detail = shoppingProductDetail ?: return false
    // A product that does not use options needs no option sheet, so it counts as supported
    // whatever its option list holds.
    if (detail.optionUsable.isNotTrue()) return true
    val optionType = detail.options?.firstOrNull()?.optionType
    return optionType == OptionType.SIMPLE || optionType == OptionType.COMBINATION
}

/**
 * Passes COLLECT and PREPAID through unchanged and collapses COLLECT_OR_PREPAID to PREPAID.
 * Returns null when the receiver, detail, delivery info or pay type is missing. The when has no
 * else branch, so a new PaymentType value stops it compiling until that value is handled here.
 */
internal fun CalreDexProductOptionSelectResult?.getDeliveryFeePayType(): PaymentType? {
    return this?.shoppingProductDetail?.productDeliveryInfo?.deliveryFeePayType
        ?.let {
            when (it) {
                PaymentType.COLLECT, PaymentType.PREPAID -> it

                PaymentType.COLLECT_OR_PREPAID -> {
                    // 둘 다 가능한 경우 선결제로 처리
                    PaymentType.PREPAID
                }
            }
        }
}

/**
 * Required fields are checked in argument order: channelType, channelNo, productNo, salePrice,
 * naSiteId. The first missing one throws NullPointerException, which getRequestErrorMessage with
 * CART can describe. The delivery method is the first entry of deliveryMethodTypes, or
 * ReceiptMethod.NONE when that list is null or empty. paymentType may be null and is sent as
 * given.
 */
internal fun CalreDexProductOptionSelectResult.toCartRequestBody(
    completeInfoList: List<ProductOptionInfo>,
    trCode: String,
    paymentType: PaymentType?,
): RequestBody {
    return CalreDexProductCartCreate(
        channelType = shoppingProductDetail?.channel?.channelType
            ?: throw NullPointerException("channelType is Null"),
        channelNo = channelNo ?: throw NullPointerException("channelNo is Null"),
        tr = trCode,
        cartRequestProduct = (productNo ?: throw NullPointerException("productNo is Null")).let { productNo ->
            CalreDexProductDetailCartProduct(
                channelProductNo = productNo,
                salePrice = salePrice ?: throw NullPointerException("salePrice is Null"),
                deliveryMethodType = shoppingProductDetail?.productDeliveryInfo?.deliveryMethodTypes?.getOrNull(
                    0
                ) ?: ReceiptMethod.NONE,
                deliveryFeePayType = paymentType,
                items = completeInfoList.toOptionGroups(productNo),
                naSiteId = naSiteId ?: throw NullPointerException("naSiteId is Null")
            )
        }
    ).toJsonObject().toString()
        .toRequestBody("application/json".toMediaType())
}

/**
 * Returns an empty string for a null receiver or for any action type other than PURCHASE, GIFT,
 * CART and LOG_EYE. Each branch lists the fields that the matching builder requires, printing null
 * for any missing one, so the message shows which value made the builder throw.
 */
internal fun CalreDexProductOptionSelectResult?.getRequestErrorMessage(
    type: ProductActionType,
): String {
    var message: String = ""
    this?.let {
        val productDetail = it.shoppingProductDetail
        when (type) {
            // PURCHASE and GIFT share one message because toPurchaseRequestBody and
            // toGiftRequestBody require the same fields.
            ProductActionType.PURCHASE, ProductActionType.GIFT -> {
                message = "상품구매(${type.label}) getInvalidRequiredBodyErrorMessage => " +
                        "productNo=${it.productNo}, " +
                        "naverPaySellerNo=${productDetail?.channel?.naverPaySellerNo}, " +
                        "salePrice=${it.salePrice}, " +
                        "deliveryMethodType=${productDetail?.productDeliveryInfo?.deliveryMethodTypes?.getOrNull(0)}, " +
                        "deliveryFeePayType=${productDetail?.productDeliveryInfo?.deliveryFeePayType}, " +
                        "channelType=${productDetail?.channel?.channelType}, " +
                        "productName=${it.productName}, " +
                        "naSiteId=${it.naSiteId}"
            }

            ProductActionType.CART -> {
                message = "상품구매(${type.label}) getInvalidRequiredBodyErrorMessage => " +
                        "productNo=${it.productNo}, " +
                        "salePrice=${it.salePrice}, " +
                        "deliveryMethodType=${productDetail?.productDeliveryInfo?.deliveryMethodTypes?.getOrNull(0)}, " +
                        "deliveryFeePayType=${productDetail?.productDeliveryInfo?.deliveryFeePayType}," +
                        "channelType=${productDetail?.channel?.channelType}, " +
                        "channelNo=${it.channelNo}, " +
                        "naSiteId=${it.naSiteId}"
            }

            ProductActionType.LOG_EYE -> {
                message = "상품구매(${type.label}) getInvalidRequiredBodyErrorMessage => " +
                        "merchantNo=${it.merchantNo}"
            }

            else -> Unit
        }
    }

    return message
}

/**
 * productNo is unwrapped once up front, so the same non-null value feeds both channelProductNo and
 * toOptionGroups. The remaining required fields throw in this order: naverPaySellerNo, salePrice,
 * channelType, productName, naSiteId. category and the benefit fields are nullable and passed
 * through as they are.
 */
internal fun CalreDexProductOptionSelectResult.toPurchaseRequestBody(
    completeInfoList: List<ProductOptionInfo>,
    trCode: String,
    paymentType: PaymentType?,
): RequestBody {
    val productNo = productNo ?: throw NullPointerException("productNo is Null")
    return CalreDexProductPurchaseCreate(
        channelProductNo = productNo,
        naverPaySellerNo = shoppingProductDetail?.channel?.naverPaySellerNo
            ?: throw NullPointerException("naverPaySellerNo is Null"),
        salePrice = salePrice ?: throw NullPointerException("salePrice"),
        deliveryMethodType = shoppingProductDetail?.productDeliveryInfo?.deliveryMethodTypes?.getOrNull(
            0
        ) ?: ReceiptMethod.NONE,
        deliveryFeePayType = paymentType,
        channelType = shoppingProductDetail?.channel?.channelType
            ?: throw NullPointerException("channelType is Null"),
        productName = productName ?: throw NullPointerException("productName is Null"),
        items = completeInfoList.toOptionGroups(productNo),
        naSiteId = naSiteId ?: throw NullPointerException("naSiteId is Null"),
        tr = trCode,
        category = shoppingProductDetail?.category,
        benefitsView = shoppingProductDetail?.benefitsView,
        benefitsPolicy = shoppingProductDetail?.benefitsPolicy,
        mobileBenefitsPolicy = shoppingProductDetail?.mobileBenefitsPolicy,
        extras = ""
    ).toJsonObject()
        .toString()
        .toRequestBody("application/json".toMediaType())
}

/**
 * The order of checks matters. An explicit isRestrictCart of false returns false first, then an
 * explicit optionUsable of false returns true, and only after that does the first option's type
 * count. Null flags do not match these explicit false checks. With isRestrictCart and optionUsable
 * both null and a first option of SIMPLE, the answer is whatever hasNoDeliveryType reports for the
 * delivery info. A null detail falls through to the else branch and gives false.
 */
internal fun CalreDexProductOptionSelectResult.needOptionsToBeChecked(): Boolean {
    if (shoppingProductDetail?.isRestrictCart == false) return false

    if (shoppingProductDetail?.optionUsable == false) {
        return true
    }

    when (shoppingProductDetail?.options?.getOrNull(0)?.optionType) {
        OptionType.SIMPLE, OptionType.COMBINATION -> {
            return shoppingProductDetail?.productDeliveryInfo.hasNoDeliveryType()
        }

        else -> {
            return false
        }
    }
}

// 장바구니 버튼 노출 여부
internal fun CalreDexProductOptionSelectResult?.isCartButtonVisible() = this?.shoppingProductDetail
    ?.let { detail ->
        // 장바구니 노출 조건
        // 1. isRestrictCart == true
        // 2. isCultureCostIncomeDeduction == true
        // 3. 쿠폰이 없거나 coupon.restrictCart == true
        // 4. stock > 1
        (detail.isRestrictCart.isTrue() && detail.isCultureCostIncomeDeduction.isTrue() && (detail.coupon == null || detail.coupon?.restrictCart.isTrue()) && (stock ?: 0) > 1)
            .also {
                // All four conditions must hold. A null stock counts as 0, so a stock of 1 or less
                // hides the button even when every flag passes. A null flag fails its isTrue
                // check. The result is logged at error level on every call.
                Logger.e(TAG, "CalreDexProductOptionSelectResult > showCartButton > isShow=${it} > detail.isRestrictCart=${detail.isRestrictCart}, detail.isCultureCostIncomeDeduction=${detail.isCultureCostIncomeDeduction}, detail.coupon=${detail.coupon}, detail.coupon.restrictCart=${detail.coupon?.restrictCart}, isOutOfStock=${(stock ?: 0) > 1}")
            }
    }
    ?: run {
        // Reached when the receiver or its detail is null; the button stays hidden.
        Logger.e(TAG, "CalreDexProductOptionSelectResult > showCartButton > this is null or detail is Null")
        false
    }

// 선물하기 버튼 노출 여부
internal fun CalreDexProductOptionSelectResult?.isGiftButtonVisible() = this?.shoppingProductDetail
    ?.let { detail ->
        // 선물하기 노출 조건
        // 1. benefitsView가 없거나 benefitsView.givePresent.isNotTrue()
        // 2. stock > 1
        ((detail.benefitsView == null || detail.benefitsView?.givePresentValue.isNotTrue()) && (stock ?: 0) > 1)
            .also {
                // A null benefitsView passes the first condition; otherwise givePresentValue must
                // not be true. With givePresentValue true the button is hidden even at stock 5.
                Logger.e(TAG, "CalreDexProductOptionSelectResult > showGiftButton > isShow=${it} > detail.benefitsView=${detail.benefitsView}, detail.benefitsView.givePresent=${detail.benefitsView?.givePresentValue}, isOutOfStock=${(stock ?: 0) > 1}")
            }
    }
    ?: run {
        // Reached when the receiver or its detail is null; the button stays hidden.
        Logger.e(TAG, "CalreDexProductOptionSelectResult > showGiftButton > this is null or detail is Null")
        false
    }

// 즉시구매 버튼 노출 여부
internal fun CalreDexProductOptionSelectResult?.isPurchaseButtonVisible() = this?.shoppingProductDetail
    ?.let { detail ->
        // 즉시구매 노출 조건
        // 1. detail.payExposure == true
        // 2. stock > 1
        (detail.payExposure == true && (stock ?: 0) > 1)
            .also {
                // payExposure must be exactly true, so null hides the button; with payExposure
                // true and stock 2 it shows.
                Logger.e(TAG, "CalreDexProductOptionSelectResult > showPurchaseButton > isShow=${it} > detail.payExposure=${detail.payExposure}, isOutOfStock=${(stock ?: 0) > 1}")
            }
    }
    ?: run {
        // Reached when the receiver or its detail is null; the button stays hidden.
        Logger.e(TAG, "CalreDexProductOptionSelectResult > showPurchaseButton > this is null or detail is Null")
        false
    }

/**
 * Only merchantNo is required. When it is null, the NullPointerException is thrown before the body
 * is built, and getRequestErrorMessage with LOG_EYE reports that field.
 */
internal fun CalreDexProductOptionSelectResult.toLogEyeRequestBody(
    trCode: String,
): RequestBody = CalreDexProductLogEyeCreate(
    merchantNo = merchantNo ?: throw NullPointerException("merchantNo is Null"),
    tr = trCode
).toJsonObject()
    .toString().toRequestBody("application/json".toMediaType())

/**
 * Builds the same CalreDexProductPurchaseCreate payload as toPurchaseRequestBody from the same
 * fields, with the same throw order. A change to one body shape needs the same change in the other
 * and in the shared PURCHASE and GIFT error message.
 */
internal fun CalreDexProductOptionSelectResult.toGiftRequestBody(
    completeInfoList: List<ProductOptionInfo>,
    trCode: String,
    paymentType: PaymentType?,
): RequestBody {
    val productNo = productNo ?: throw NullPointerException("productNo is Null")
    return CalreDexProductPurchaseCreate(
        channelProductNo = productNo,
        naverPaySellerNo = shoppingProductDetail?.channel?.naverPaySellerNo
            ?: throw NullPointerException("naverPaySellerNo is Null"),
        salePrice = salePrice ?: throw NullPointerException("salePrice is Null"),
        deliveryMethodType = shoppingProductDetail?.productDeliveryInfo?.deliveryMethodTypes?.getOrNull(
            0
        ) ?: ReceiptMethod.NONE,
        deliveryFeePayType = paymentType,
        channelType = shoppingProductDetail?.channel?.channelType
            ?: throw NullPointerException("channelType is Null"),
        productName = productName ?: throw NullPointerException("productName is Null"),
        items = completeInfoList.toOptionGroups(productNo),
        naSiteId = naSiteId ?: throw NullPointerException("naSiteId is Null"),
        tr = trCode,
        category = shoppingProductDetail?.category,
        benefitsView = shoppingProductDetail?.benefitsView,
        benefitsPolicy = shoppingProductDetail?.benefitsPolicy,
        mobileBenefitsPolicy = shoppingProductDetail?.mobileBenefitsPolicy,
        extras = ""
    ).toJsonObject()
        .toString()
        .toRequestBody("application/json".toMediaType())
}

/**
 * Log tag for the three button visibility checks; being private and top-level, it is visible only
 * within this file.
 */
private const val TAG = "CalreDexProductOptionSelectResult"
