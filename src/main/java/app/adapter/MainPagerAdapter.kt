/*
 * Feeds a fixed list of fragments to a ViewPager2: the page count is the list size, and page i
 * shows the list's fragment at index i.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages, in order. */
class MainPagerAdapter(activity: FragmentActivity, private val items: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]
}
