/*
 * Holds the chosen option names by group position, plus the enabling position.
 */
package app.product.option

data class CalreDexProductDetailDisplayOptionSelectedInfo(
    val selectedOptionList: List<String?> = listOf(null, null, null, null, null),
    val postEnableRegOrder: Int? = 0
)
