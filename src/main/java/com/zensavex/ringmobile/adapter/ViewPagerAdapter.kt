/*
 * Serves a fixed list of Fragment instances to ViewPager2, one page per entry, and createFragment
 * returns the stored instance at that position rather than building a new one.
 */
package com.zensavex.ringmobile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter (
    private val list: List<Fragment>,
    private val supportManager: FragmentManager,
    lifecycleOwner: Lifecycle
) : FragmentStateAdapter(supportManager, lifecycleOwner) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
