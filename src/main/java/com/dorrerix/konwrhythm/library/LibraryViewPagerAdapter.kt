/*
 * Supplies a ViewPager2 with one fragment per library tab and picks the fragment type from the tab
 * id. Item ids put a generation counter in the high 32 bits and the position in the low 32. Each
 * setData call therefore invalidates every earlier id, so the pager rebuilds all pages instead of
 * reusing old fragments.
 */
package com.dorrerix.konwrhythm.library

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrerix.konwrhythm.entity.LibraryTabEntity
import com.dorrerix.konwrhythm.library.nomarl.LibraryNormalFragment
import com.dorrerix.konwrhythm.library.selected.LibrarySelectedFragment
import com.dorrerix.konwrhythm.library.textbook.LibraryTextbookFragment
import timber.log.Timber

class LibraryViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val mList: MutableList<LibraryTabEntity> = ArrayList()

    private var mGeneration = 0L

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        // For example, generation 2 and position 3 give (2 shl 32) or 3 = 8589934595.
        return (mGeneration shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // An id from an older generation, or one whose low half is past the end of the current
        // list, is reported as gone.
        return (itemId ushr 32) == mGeneration && (itemId and 0xFFFFFFFFL) < mList.size
    }

    override fun createFragment(position: Int): Fragment {
        Timber.d("createFragment :$position")
        return when (val tabId = mList[position].id) {
            "teachingmaterial" -> LibraryTextbookFragment()
            "selected" -> LibrarySelectedFragment()
            else -> {
                // Any other tab id, null included, gets a normal fragment that carries the id
                // under extra_tab_id.
                val libraryNormalFragment = LibraryNormalFragment()
                val bundle = Bundle()
                bundle.putString("extra_tab_id", tabId)
                libraryNormalFragment.arguments = bundle
                libraryNormalFragment
            }
        }
    }

    fun setData(tabList: List<LibraryTabEntity>) {
        mList.clear()
        mList.addAll(tabList)
        mGeneration++
        notifyDataSetChanged()
    }
}
