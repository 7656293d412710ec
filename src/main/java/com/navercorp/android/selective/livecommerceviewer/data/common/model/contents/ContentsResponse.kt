/*
 * Wraps the component list of a contents response and builds list items for one requested section
 * type.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

data class ContentsResponse(
    val components: List<CalreDexViewerComponentResult>?
) {

    fun buildItems(
        type: ContentsType,
        isLabel: Boolean,
        onClick: ((item: BindingItem<*>) -> Unit)? = null
    ): List<BindingItem<*>> {

        val result = mutableListOf<BindingItem<*>>()

        // Only the first component matching type is used; a null list, no match or a null
        // component returns an empty list.
        val componentResult = components?.firstOrNull { it.type == type }?.component
            ?: return result

        return componentResult.buildItems(isLabel, onClick)
    }

    fun isEmpty(): Boolean = components.isNullOrEmpty()

    override fun toString(): String =
        "CalreDexViewerComponentListResult(components=$components)"
}
