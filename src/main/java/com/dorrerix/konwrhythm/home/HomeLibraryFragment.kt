/*
 * Builds the library home screen: a tab strip tied to a ViewPager2 of library pages, an instrument
 * dropdown and a search entry. The view model's tabList fills the pager adapter and rebuilds the
 * tabs in the same order, so tab index i maps to page i. Tab clicks move the pager, and page
 * changes restyle the tabs. Instrument names and the current choice come from InstrumentManager,
 * and a choice goes back through the view model. Every view is looked up by id through
 * requireView(), so all handlers assume the fragment's view exists.
 */
package com.dorrerix.konwrhythm.home

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.isVisible
import app.util.setMargins
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseFragment
import com.dorrerix.konwrhythm.event.GoLibraryTextbookTabEvent
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.library.LibraryViewModel
import com.dorrerix.konwrhythm.library.LibraryViewPagerAdapter
import com.dorrerix.konwrhythm.library.search.SearchActivity
import com.dorrerix.konwrhythm.ui.InstrumentLayout
import com.dorrerix.konwrhythm.utils.addCustomTab
import com.dorrerix.konwrhythm.utils.customSelect
import com.dorrerix.konwrhythm.utils.customUnSelect
import com.dorrerix.konwrhythm.utils.offsetChanged
import com.dorrerix.konwrhythm.utils.UMengEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class HomeLibraryFragment : BaseFragment(R.layout.fragment_home_library) {

    private val mViewModel: LibraryViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first use in initView, with this fragment as its host.
     */
    private val mViewPagerAdapter: LibraryViewPagerAdapter by lazy {
        LibraryViewPagerAdapter(this)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.dark_back) //状态栏颜色
            .init()
        registerEventBus()
        Timber.d("FragmentCreate Library")
        UMengEvent("Lib")

        // initView attaches the adapter to the pager before initObserver subscribes, so a tab list
        // that is already loaded reaches an attached adapter.
        initView()
        initObserver()

    }

    private fun initObserver() {
        mViewModel.tabList.observe(viewLifecycleOwner) {
            mViewPagerAdapter.setData(it)
            // Old tabs are cleared before new ones are added, so each new emission of the tab list
            // replaces the tabs instead of adding to them.
            requireView()
                .findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()
            Timber.d("tabList :$it")
            it.forEach { libraryTabEntity ->
                requireView()
                    .findViewById<TabLayout>(R.id.tab_layout)
                    .addCustomTab(libraryTabEntity.tagName)
            }
        }

        InstrumentManager.instrumentList.observe(viewLifecycleOwner,{
            val instrumentLayout =
                requireView().findViewById<InstrumentLayout>(R.id.instrument_layout)
            // A pick sends the instrument to the view model and then puts the dropdown into the
            // same closed state as the header toggle: arrow at 0° and layout gone.
            instrumentLayout.addInstrumentList(list = it, clickItem = { instrument ->
                UMengEvent("Lib-ChangeInstrument-Choose")
                mViewModel.selectInstrument(instrument)
                requireView().findViewById<ImageView>(R.id.iv_arrow).rotation = 0f
                requireView().findViewById<InstrumentLayout>(R.id.instrument_layout).gone()
            })
        })

        // The selected value is shown in the header label and highlighted in the dropdown.
        InstrumentManager.selectInstrument.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_instrument).text = it
            requireView().findViewById<InstrumentLayout>(R.id.instrument_layout).select(it)
        }

    }

    private fun initView() {
        val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        // The dropdown starts below the status bar plus the 44dp header. For example, a 72px
        // status bar plus 132px for dp44 gives a top margin of 204px; the float sum is truncated
        // by toInt().
        requireView().findViewById<InstrumentLayout>(R.id.instrument_layout).setMargins(
            top = (statusBarHeight + resources.getDimension(R.dimen.dp44)).toInt()
        )

        // The cast requires the host activity to be MainActivity. The app bar's y offset is passed
        // to it to size its bottom tabs.
        requireView().findViewById<AppBarLayout>(R.id.app_bar).offsetChanged { y, _ ->
            (activity as MainActivity).setBottomTabHeight(y)
        }
        requireView().findViewById<TabLayout>(R.id.tab_layout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customUnSelect()
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    Timber.d("onTabSelected ${tab?.position}")
                    tab?.customSelect()
                    // A null tab falls back to page 0. Changing currentItem fires onPageSelected,
                    // which restyles the tabs.
                    requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem =
                        tab?.position ?: 0
                }

            })

        requireView().findViewById<LinearLayout>(R.id.ll_instrument).setOnClickListener {
            UMengEvent("Lib-ChangeInstrument")

            // The dropdown's visibility decides the toggle's direction. The arrow rotation (180°
            // open, 0° closed) only mirrors it.
            if (requireView()
                    .findViewById<InstrumentLayout>(R.id.instrument_layout).isVisible()
            ) {
                requireView().findViewById<ImageView>(R.id.iv_arrow).rotation = 0f
                requireView().findViewById<InstrumentLayout>(R.id.instrument_layout).gone()
            } else {
                requireView().findViewById<ImageView>(R.id.iv_arrow).rotation = 180f
                requireView().findViewById<InstrumentLayout>(R.id.instrument_layout).visible()
            }
        }
        // A click that lands on the dropdown layout itself, rather than on an item, also closes
        // it.
        requireView().findViewById<InstrumentLayout>(R.id.instrument_layout).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_arrow).rotation = 0f
            requireView().findViewById<InstrumentLayout>(R.id.instrument_layout).gone()
        }

        requireView().findViewById<TextView>(R.id.tv_search).setSafeOnClickListener {
            UMengEvent("Lib-Search")
            // The app bar is expanded without animation before the search screen opens.
            requireView().findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, false)
            SearchActivity.launch(requireContext())
        }

        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = mViewPagerAdapter
        requireView().findViewById<ViewPager2>(R.id.view_pager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@HomeLibraryFragment.UMengEvent("Lib-ChangeTab")
                    Timber.d("onPageSelected $position $")
                    mViewModel.access(position)
                    // Every tab is restyled so that only the page's tab looks selected. This also
                    // covers swipes, which do not go through the tab listener.
                    for (i in 0 until requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount) {
                        val tab = requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)
                        if (i == position) {
                            tab?.customSelect()
                        } else {
                            tab?.customUnSelect()
                        }
                    }
                }
            })
    }

    /**
     * Runs on the main thread through EventBus and jumps to the first tab whose tagName equals the
     * textbook label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoLibraryTextbookTabEvent) {
        val tabPosition =
            mViewModel.tabList.value?.indexOfFirst {
                it.tagName == "教材"
            }
        // tabPosition is null only while tabList holds no value; in that case the pager is left
        // where it is.
        if (tabPosition != null) {
            requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = tabPosition
        }
    }
}
