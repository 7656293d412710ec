/*
 * Backs a ViewPager2 with one AlarmHostFragment for each entry of a fixed list of page infos. Each
 * page's id is its entry's itemId, and containsItem checks against the same ids, so
 * FragmentStateAdapter can match saved fragments to pages. Each new fragment is stored weakly in
 * its entry so that entry can push offset changes to it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import java.lang.ref.WeakReference

class PagerFragmentAdapter(
    private val pagerItemInfoList: List<PagerItemInfo>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private fun createFragmentAt(position: Int): Fragment {
        val info = pagerItemInfoList.getOrNull(position)
        // A position outside the list still gets a fragment, but one built without request info
        // and with no reference stored anywhere.
        val fragment = if (info == null) {
            AlarmHostFragment()
        } else {
            AlarmHostFragment.newInstance(info.requestInfo)
        }
        info?.fragmentRef = WeakReference(fragment)
        return fragment
    }

    override fun containsItem(itemId: Long): Boolean {
        return pagerItemInfoList.any { it.itemId == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return createFragmentAt(position)
    }

    override fun getItemCount(): Int {
        return pagerItemInfoList.size
    }

    override fun getItemId(position: Int): Long {
        return pagerItemInfoList[position].itemId
    }
}
