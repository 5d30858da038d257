/*
 * Hosts a two-page ViewPager2 with hand-made tab labels, a sliding tab indicator and an edit bar
 * that replaces the tabs while items are selected. Selecting a page recolors the tab labels, and
 * scrolling moves the indicator by the scroll offset times the score tab's width. setDeleteCount
 * switches between the tab group and the edit group. The back button and the edit-bar buttons then
 * act on the visible child page through getCurrentFragment, which reads children cached by the
 * adapter.
 */
package com.dorrerix.konwrhythm.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.isVisible
import com.dorrerix.base.utils.setHeight
import app.util.setMargins
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.toColor
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import timber.log.Timber

class HomeScoreFragment : Fragment(R.layout.fragment_home_score) {

    /**
     * Filled only when the adapter creates a page. When the adapter does not create a page, there
     * is no entry for it, which is why getCurrentFragment also looks the page up by tag.
     */
    private var fragmentMap = HashMap<Int, ScoreChildFragment>()

    /**
     * Uses the pager's current item to check the cache first, then FragmentStateAdapter's "f" plus
     * item-id tag, which equals the position with default ids. It returns null if neither finds a
     * ScoreChildFragment.
     */
    private fun getCurrentFragment(): ScoreChildFragment? {
        val position = requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem
        return fragmentMap[position]
            ?: childFragmentManager.findFragmentByTag("f$position") as? ScoreChildFragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("FragmentCreate Score")
        initView()
        // Registered with the activity as owner and enabled from the start. While the edit group
        // is visible, back cancels editing on the current page instead of finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (requireView().findViewById<Group>(R.id.editGroup).isVisible()) {
                        val fragment = getCurrentFragment()
                        fragment?.editCancel()
                    }else{
                        requireActivity().finish()
                    }
                }
            }
        )
    }

    private fun initView() {
        requireView().findViewById<View>(R.id.statusView).setHeight(ImmersionBar.getStatusBarHeight(this))
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = ViewPagerAdapter()
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Timber.d("onPageScrolled $positionOffset")
                // A zero offset means the pager has settled on a page. The indicator formula
                // measures only from the score tab and ignores position, so applying zero on page
                // 1 would snap the indicator back under the score tab.
                if (positionOffset == 0F) return
                setTabIndicator(positionOffset)
            }
        })
        requireView().findViewById<TextView>(R.id.tvTabScore).setSafeOnClickListener {
            requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0)
        }
        requireView().findViewById<TextView>(R.id.tvTabTextbook).setSafeOnClickListener {
            requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1)
        }
        // Waits until layout so that left and width are real values, then places the indicator
        // under the score tab.
        requireView().findViewById<View>(R.id.tabIndicator).doOnPreDraw {
            setTabIndicator(0F)
        }
        requireView().findViewById<TextView>(R.id.tvDeleteFinish).setSafeOnClickListener {
            val fragment = getCurrentFragment()
            fragment?.editCancel()
        }
        requireView().findViewById<TextView>(R.id.tvDelete).setSafeOnClickListener {
            val fragment = getCurrentFragment()
            fragment?.delete()
        }
    }

    // Centers the indicator under the score tab, shifted by the scroll offset
    internal fun setTabIndicator(positionOffset: Float) {
        // Left margin is the tab's left plus half its width minus half the indicator's width, plus
        // the offset times the tab width. For example, left 40, width 100 and indicator 20 give 80
        // at rest and 130 halfway to the second page.
        requireView().findViewById<View>(R.id.tabIndicator).setMargins(
            (requireView().findViewById<TextView>(R.id.tvTabScore).left + requireView().findViewById<TextView>(
                R.id.tvTabScore
            ).width / 2 - requireView().findViewById<View>(R.id.tabIndicator).width / 2 + requireView().findViewById<TextView>(
                R.id.tvTabScore
            ).width * positionOffset).toInt(),
            bottom = resources.getDimension(R.dimen.dp6).toInt()
        )
    }

    private fun selectTab(position: Int) {
        Timber.d("selectTab $position")
        // Position 0 highlights the score tab, and any other position (only 1 exists) highlights
        // the textbook tab.
        if (position == 0) {
            requireView().findViewById<TextView>(R.id.tvTabScore).setTextColor("#EFCEA7".toColor())
            requireView().findViewById<TextView>(R.id.tvTabTextbook).setTextColor("#FFFFFF".toColor())
        } else {
            requireView().findViewById<TextView>(R.id.tvTabScore).setTextColor("#FFFFFF".toColor())
            requireView().findViewById<TextView>(R.id.tvTabTextbook).setTextColor("#EFCEA7".toColor())
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDeleteCount(count: Int) {
        // Zero restores the tabs and hides the edit bar. Any other count shows the edit bar with
        // the count in its title, and that visibility then decides what back does.
        if (count == 0) {
            requireView().findViewById<Group>(R.id.tabGroup).visible()
            requireView().findViewById<Group>(R.id.editGroup).gone()
        } else {
            requireView().findViewById<Group>(R.id.tabGroup).gone()
            requireView().findViewById<Group>(R.id.editGroup).visible()
            requireView().findViewById<TextView>(R.id.tvDeleteTitle).text = "已选中${count}个"
        }
    }

    private inner class ViewPagerAdapter : FragmentStateAdapter(this) {

        /**
         * Fixed at two pages, matching the tab clicks that select items 0 and 1.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            val fragment = when (position) {
                0 -> ScoreFragment()
                else -> TextbookFragment()
            }
            // Caches each newly created page so getCurrentFragment can reach it. A recreated
            // position overwrites its earlier entry.
            fragmentMap[position] = fragment
            return fragment
        }

    }

}
