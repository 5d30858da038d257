/*
 * Supplies the search screen's ViewPager2 pages, one per entry in SearchActivity.tabNameList.
 * Position 0 is the normal library page, 1 is textbook search and every later position is
 * collection search.
 */
package com.dorrerix.konwrhythm.library.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrerix.konwrhythm.library.nomarl.LibraryNormalFragment
import com.dorrerix.konwrhythm.library.search.collection.SearchCollectionFragment
import com.dorrerix.konwrhythm.library.search.textbook.SearchTextbookFragment

class SearchViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return SearchActivity.tabNameList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Any position above 1 lands in the else branch, so extra tab names all open a collection
        // search page.
        return when (position) {
            0 -> LibraryNormalFragment()
            1 -> SearchTextbookFragment()
            else -> SearchCollectionFragment()
        }
    }
}
