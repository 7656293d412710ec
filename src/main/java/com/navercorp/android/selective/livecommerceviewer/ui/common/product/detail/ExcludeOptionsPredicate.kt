/*
 * Filter predicate that keeps an option entry only when its optionId is not equal to the list
 * given at construction.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductOptionCompleteInfo

internal class ExcludeOptionsPredicate(
    private val optionIdList: List<Long>
) : (CalreDexProductOptionCompleteInfo) -> Boolean {

    override fun invoke(completeOptionInfo: CalreDexProductOptionCompleteInfo): Boolean {
        return completeOptionInfo.optionId != optionIdList
    }
}
