/*
 * A mutable holder of related items; selectedIndex defaults to -1 and header to null.
 */
package com.naver.zentemex.ui

class RelatedItemList @JvmOverloads constructor(
        var relatedItems: MutableList<RelatedItem> = mutableListOf(),
        var selectedIndex: Int = -1,
        var header: String? = null)
