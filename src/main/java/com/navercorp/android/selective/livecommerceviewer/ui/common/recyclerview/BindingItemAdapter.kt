package com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * ViewBinding을 사용하는 RecyclerView.ListAdapter 구현
 * @param diffCallback DiffUtil.ItemCallback 구현체
 */
open class BindingItemAdapter(
    diffCallback: DiffUtil.ItemCallback<BindingItem<*>>
) : ListAdapter<BindingItem<*>, BindingViewHolder>(diffCallback) {
    /**
     * ViewHolder를 생성하는 함수
     * @param parent 부모 ViewGroup
     * @param viewType 아이템의 뷰 타입 (layoutRes)
     * @return 생성된 BindingViewHolder
     */
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Uses the first item in currentList with this layoutRes as the binding factory, so items
        // sharing a layoutRes must create compatible bindings; throws if none matches.
        val item = currentList.first { it.layoutRes == viewType }
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(item.layoutRes, parent, false)
        val binding = item.createBindingFor(inflatedView, viewType)

        return BindingViewHolder(binding)
    }

    /**
     * ViewHolder에 데이터를 바인딩하는 함수
     * @param holder 바인딩할 ViewHolder
     * @param position 아이템 위치
     */
    @CallSuper
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Position is passed through unchanged; it can be stale after later list changes.
        getItem(position)?.bind(holder, position)
    }

    /**
     * 아이템의 뷰 타입을 반환하는 함수
     * @param position 아이템 위치
     * @return 아이템의 뷰 타입 (layoutRes)
     */
    final override fun getItemViewType(position: Int): Int {
        // The view type is the layout resource ID, which onCreateViewHolder relies on to find a
        // matching item.
        return getItem(position)?.layoutRes ?: return super.getItemViewType(position)
    }
}
