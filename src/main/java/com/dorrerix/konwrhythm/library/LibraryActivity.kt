/*
 * Shows the library screen: a tab strip tied to a ViewPager2, an instrument picker panel that
 * opens and closes, and a search entry point. Lists arrive from LibraryViewModel's LiveData. The
 * tab list builds both the tabs and the pager pages. The instrument list builds the picker chips,
 * and the selected instrument drives the label and chip highlighting. A chip tap only reports the
 * choice to the view model, and the highlight is applied when selectInstrument emits back. The
 * arrow rotation is kept in step with the panel: 180 when open, 0 when closed.
 */
package com.dorrerix.konwrhythm.library

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrerix.base.utils.getChild
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.isVisible
import com.dorrerix.base.utils.toColor
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.utils.UMengEvent

import kotlinx.android.synthetic.main.activity_library.*

import timber.log.Timber

class LibraryActivity : BaseActivity(R.layout.activity_library) {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and its LiveData replays the latest values to the new observers.
     */
    val mViewModel: LibraryViewModel by viewModels()
    /**
     * Created lazily on first access, which happens in initView when it is assigned to view_pager.
     */
    private val mViewPagerAdapter: LibraryViewPagerAdapter by lazy {
        LibraryViewPagerAdapter(this)
    }
    /**
     * initView must run before initObserver, because TabLayoutMediator.attach throws if the
     * ViewPager2 has no adapter yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UMengEvent(this,"Lib")
        initView()
        initObserver()
    }

    private fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        tab_layout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Reverts a tab to 16sp, regular weight and grey. Together with onTabSelected, this
            // leaves only the current tab enlarged; tabs without a custom view or tv_tab_name are
            // skipped by the safe calls.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_name)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    setTextColor("ff757798".toColor())
                    setTypeface(Typeface.DEFAULT)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d("onTabSelected")
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_name)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
                    setTextColor(ContextCompat.getColor(this@LibraryActivity, R.color.colorAccent))
                    setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
        })
        // Toggles the instrument picker and flips the arrow accordingly
        ll_instrument.setOnClickListener {
            UMengEvent(this,"Lib-ChangeInstrument")
            // Every path that hides the panel also resets the arrow to 0, here and in the panel
            // and chip listeners, so the arrow always matches visibility.
            if (instrument_layout.isVisible()) {
                iv_arrow.rotation = 0.0f
                instrument_layout.gone()
            } else {
                iv_arrow.rotation = 180.0f
                instrument_layout.visible()
            }
        }
        // Taps on the panel area outside the chips close it; chip taps are handled by each chip's
        // own listener.
        instrument_layout.setOnClickListener {
            iv_arrow.rotation = 0.0f
            instrument_layout.gone()
        }
        iv_search.setOnClickListener {
            UMengEvent(this,"Lib-Search")
            startActivity(Intent(this, SearchActivity::class.java))
        }
        view_pager.adapter = mViewPagerAdapter
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                UMengEvent(this@LibraryActivity,"Lib-ChangeTab")
            }
        })
    }

    private fun initObserver() {
        // Tabs are created for positions 0 until the adapter's item count, so list[position]
        // assumes this list is at least as long as the adapter's data.
        mViewModel.tabList.observe(this) { list ->
            TabLayoutMediator(
                tab_layout,
                view_pager
            ) { tab, position ->
                Timber.d("tab position: ${tab.position} position: $position")
                // Inflated with no parent so the tab can take it as its custom view.
                val tabView = View.inflate(this, R.layout.library_tab_item, null)
                val tv = tabView.findViewById<TextView>(R.id.tv_tab_name)
                tv.text = list[position].tagName
                tab.customView = tabView
            }.attach()
            mViewPagerAdapter.setData(list)
        }

        // Clearing first means each emission rebuilds the chips instead of appending duplicates.
        mViewModel.instrumentList.observe(this, { list ->
            flow_layout.removeAllViews()
            list.forEach { name ->
                val view =
                    LayoutInflater.from(this).inflate(R.layout.library_music_instrument_item, flow_layout, false)
                view.findViewById<TextView>(R.id.tv_music_instrument).text = name
                view.setOnClickListener {
                    UMengEvent(this,"Lib-ChangeInstrument-Choose")
                    // The highlight is not set here; it follows when the selectInstrument observer
                    // below receives the name.
                    mViewModel.selectInstrument(name)
                    iv_arrow.rotation = 0.0f
                    instrument_layout.gone()
                }
                flow_layout.addView(view)
            }
        })

        // Matching is by chip text, so every chip whose name equals the selection is highlighted.
        // Chips rebuilt by a later instrument list are not restyled until selectInstrument emits
        // again.
        mViewModel.selectInstrument.observe(this, {
            tv_instrument.text = it
            flow_layout.getChild().forEach { view ->
                val tvInstrument = view.findViewById<TextView>(R.id.tv_music_instrument)
                val selectView = view.findViewById<RelativeLayout>(R.id.bg_view)
                if (tvInstrument.text == it) {
                    selectView.setBackgroundResource(R.drawable.music_instrument_select_bg)
                    tvInstrument.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                } else {
                    selectView.setBackgroundResource(R.drawable.music_instrument_bg)
                    tvInstrument.setTextColor("757798".toColor())
                }
            }
        })
    }
}
