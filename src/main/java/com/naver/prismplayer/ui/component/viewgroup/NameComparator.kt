/*
 * Orders VideoItems so the item named name sorts last, since false sorts before true.
 */
package com.naver.prismplayer.ui.component.viewgroup

import com.naver.zentemex.video.ProjectionView.VideoItem

class NameComparator<T>(private val name: String) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValuesBy(o1 as VideoItem, o2 as VideoItem) { it.name == name }
    }
}
