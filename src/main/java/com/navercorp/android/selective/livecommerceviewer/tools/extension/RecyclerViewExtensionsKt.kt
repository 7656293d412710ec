/*
 * Provides RecyclerView helpers: an item animator that reuses the updated view holder, color
 * lookup through a holder's context, removal of every item decoration, and a paging trigger near
 * the end of the list. The paging listener reads the last visible position from whichever
 * supported layout manager is set. On each scroll event that is not upward, it compares that
 * position with the adapter's item count.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * canReuseUpdatedViewHolder가 항상 true를 반환하는 ItemAnimator를 설정
 *
 */
internal fun RecyclerView.forceItemAnimations() {
    this.itemAnimator = object : DefaultItemAnimator() {

        // Returning true lets change animations run on the same ViewHolder instead of a separate
        // one for the old and new states.
        override fun canReuseUpdatedViewHolder(
            viewHolder: RecyclerView.ViewHolder,
        ) = true
    }
}

fun RecyclerView.ViewHolder.getContextColor(color: Int) = ContextCompat.getColor(itemView.context, color)
fun RecyclerView.removeAllItemDecorations() {
    // 제거할 때마다 인덱스가 당겨지므로 뒤에서부터 제거한다
    for (index in itemDecorationCount - 1 downTo 0) {
        this.removeItemDecorationAt(index)
    }
}

fun RecyclerView.addOnScrolledToEndListener(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (dy < 0) return  // 스크롤을 위로 올릴 때는 트리거하지 않음

            val lastVisibleItem = when (val layoutManager = this@addOnScrolledToEndListener.layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val positions = IntArray(layoutManager.spanCount)
                    layoutManager.findLastVisibleItemPositions(positions)
                    // Takes the larger of the first and last span entries, e.g. last visible
                    // positions [17, 19] give 19.
                    maxOf(positions[0], positions[positions.size - 1])
                }

                is LinearLayoutManager -> {
                    layoutManager.findLastVisibleItemPosition()
                }

                else -> {
                    // An unsupported layout manager detaches this listener on its first scroll, so
                    // the action never fires for it.
                    removeOnScrollListener(this)
                    RecyclerView.NO_POSITION
                }
            }

            if (lastVisibleItem == RecyclerView.NO_POSITION) return

            val totalItemCount = recyclerView.adapter?.itemCount ?: return
            // 남은 아이템이 10개 이하이면 다음 페이지를 요청합니다.
            val pagingThreshold = 10f
            // With 50 items and last visible position 40, 10 remain and the action runs. It runs
            // again on every further scroll event while still within the threshold.
            if (totalItemCount - lastVisibleItem <= pagingThreshold) {
                action()
            }
        }
    })
}
