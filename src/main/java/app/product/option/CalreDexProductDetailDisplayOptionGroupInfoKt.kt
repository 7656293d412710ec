/*
 * True when the group holds a selected option value, independent of isSelected.
 */
package app.product.option

fun CalreDexProductDetailDisplayOptionGroupInfo.hasSelectedOptionValue() = selectedOptionValue != null
