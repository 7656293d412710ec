package app.product.option

/**
 * 상품 API 호출 에러 표시용 정보
 */
data class CalreDexProductApiErrorInfo(
    val errorType: DeliveryFeePayType = DeliveryFeePayType.TIMEOUT,
    val showErrorLayout: Boolean,
    val retryAction: (() -> Unit)? = null,
)
