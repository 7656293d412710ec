package com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDebouncedClickListener

/**
 * RecyclerView에 표시될 ViewBinding을 사용하는 아이템을 정의하는 추상 클래스
 * @param layoutRes 아이템의 레이아웃 리소스 ID
 * @param onClick 클릭 이벤트 핸들러
 * @param onLongClick 롱클릭 이벤트 핸들러, 소비 시 true를 반환
 */
abstract class BindingItem<T : ViewBinding>(
    @LayoutRes val layoutRes: Int,
    open val onClick: ((viewItem: BindingItem<*>) -> Unit)? = null,
    open val onLongClick: ((viewItem: BindingItem<*>) -> Boolean)? = null,
) {
    /**
     * 아이템의 뷰에 데이터를 바인딩하는 추상 함수
     * @param holder 바인딩할 ViewHolder
     * @param binding ViewBinding 인스턴스
     * @param position 아이템 위치
     */
    abstract fun onBindItem(holder: BindingViewHolder, binding: T, position: Int)

    /**
     * Binding을 생성을 RecyclerView 분에서 호출하기 위한 함수
     * @param view inflate된 View
     * @param viewType layoutRes
     */
    fun createBindingFor(view: View, viewType: Int): T {
        return createBinding(view, viewType)
    }

    /**
     * ItemView 내부에서 Binding 생성을 위한 함수 오버라이드
     * @param view inflate된 View
     * @param viewType layoutRes
     */
    abstract fun createBinding(view: View, viewType: Int): T

    /**
     * 클릭 이벤트와 롱클릭 이벤트를 처리하는 함수
     * @param holder 바인딩할 ViewHolder
     * @param position 아이템 위치
     */
    fun bind(holder: BindingViewHolder, position: Int) {
        // The cast is unchecked, so the holder must have been created by this item's layoutRes or
        // binding access fails later.
        @Suppress("UNCHECKED_CAST")
        val binding = holder.binding as T
        // Listeners are set only when a handler exists, so a recycled view can keep a listener
        // from an earlier item that had one.
        with(binding.root) {
            onClick?.let { onClick ->
                setDebouncedClickListener { onClick(this@BindingItem) }
            }
            onLongClick?.let { onLongClick ->
                setOnLongClickListener { view -> onLongClick(this@BindingItem) }
            }
        }
        // Runs after the listeners are attached, so onBindItem can still replace them on the root
        // view.
        onBindItem(holder, binding, position)
    }
}
