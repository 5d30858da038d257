/*
 * Runs a search screen: a text field whose focus shows or hides a history panel, an instrument
 * dropdown fed by InstrumentManager, a horizontal history list, a two-column hot-word grid, and a
 * tab row tied to a ViewPager2 of results. onCreate first builds views and listeners, then
 * registers LiveData observers that push history, hot words and instrument data into the adapters
 * and the dropdown. Keyboard searches and hot-word taps clear focus, close the keyboard and
 * collapse the dropdown before calling viewModel.search. Tab selection moves the pager, and each
 * page change restyles every tab, so the two listeners keep each other in step.
 */
package com.dorrerix.konwrhythm.library.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.utils.KeyboardUtil
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.inVisible
import com.dorrerix.base.utils.isVisible
import app.util.setMargins
import com.dorrerix.base.utils.setSafeOnClickListener
import app.util.setVisible
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.utils.addCustomTab
import com.dorrerix.konwrhythm.utils.addSpace
import com.dorrerix.konwrhythm.utils.customSelect
import com.dorrerix.konwrhythm.utils.customUnSelect
import kotlinx.android.synthetic.main.activity_search.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchActivity : BaseActivity(R.layout.activity_search) {

    val viewModel: SearchViewModel by viewModel()

    /**
     * Lazy, so it is first built in initHistoryRecyclerView, after the layout is inflated. The
     * first lambda handles a tap: it fills the field, publishes the word through searchWord, drops
     * focus (which hides the history panel through the focus listener) and passes the entry to
     * update. The second lambda deletes a single entry.
     */
    private val mSearchHistoryAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter(
            { searchHistoryEntity ->
                val searchWord = searchHistoryEntity.searchWord
                edit_text.setText(searchWord)
                viewModel.searchWord.value = searchWord
                edit_text.clearFocus()
                KeyboardUtil.closeKeybord(edit_text, this)
                viewModel.update(searchHistoryEntity)
            },
            viewModel::delete
        )
    }

    /**
     * Tapping a hot word runs the same steps as the keyboard search action, except that no
     * empty-text check is made.
     */
    private val hotWordAdapter: HotWordAdapter by lazy {
        HotWordAdapter {
            edit_text.setText(it)
            edit_text.clearFocus()
            KeyboardUtil.closeKeybord(edit_text, this)
            // The arrow's rotation marks the dropdown state: 0 degrees closed, 180 degrees open.
            iv_arrow.rotation = 0.0F
            // Hidden with inVisible here, while the ll_instrument toggle tests isVisible and
            // switches with gone and visible.
            instrument_layout.inVisible()
            viewModel.search(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.dark_back)
        }.init()

        // Both overlay panels are offset from the top by the dp44 dimension, converted from pixels
        // with toInt.
        val top = resources.getDimension(R.dimen.dp44).toInt()
        instrument_layout.setMargins(top = top)
        searchHistoryLayout.setMargins(top = top)

        tvCancel.setSafeOnClickListener {
            finish()
        }

        ll_instrument.setOnClickListener {
            if (instrument_layout.isVisible()) {
                iv_arrow.rotation = 0.0F
                instrument_layout.gone()
            } else {
                iv_arrow.rotation = 180.0F
                instrument_layout.visible()
            }
        }
        // Tapping the dropdown's own background closes it and resets the arrow.
        instrument_layout.setOnClickListener {
            iv_arrow.rotation = 0.0F
            instrument_layout.gone()
        }

        iv_delete.setSafeOnClickListener {
            // Clearing the text fires onTextChanged with empty text, which hides iv_delete again.
            edit_text.setText("")
        }

        initEditText()

        ivDeleteHistory.setSafeOnClickListener {
            viewModel.deleteAll()
        }

        initHistoryRecyclerView()
        initHotRecyclerView()
        initTabLayout()
        initViewPager()

        // Consume touches so they don't reach the views underneath the history panel
        searchHistoryLayout.setOnTouchListener { _, _ ->
            true
        }
    }

    private fun initViewPager() {

        view_pager.adapter = SearchViewPagerAdapter(this)
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every tab is restyled on each page change, so both swipes and tab taps leave
                // exactly one tab in the selected style. With three tabs and position 1, tab 1
                // gets customSelect and tabs 0 and 2 get customUnSelect.
                for (i in 0 until tab_layout.tabCount) {
                    val tab = tab_layout.getTabAt(i)
                    if (i == position) {
                        tab?.customSelect()
                    } else {
                        tab?.customUnSelect()
                    }
                }
            }
        })
    }

    private fun initTabLayout() {
        tabNameList.forEach {
            tab_layout.addCustomTab(it)
        }
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customUnSelect()
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d("onTabSelected ${tab?.position}")
                tab?.customSelect()
                // A null tab falls back to page 0.
                view_pager.currentItem = tab?.position ?: 0
            }
        })
    }

    private fun initEditText() {

        // Focus is requested before the focus listener is attached further down, so this first
        // focus neither shows the history panel nor loads history.
        edit_text.requestFocus()
        edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The delete icon shows only while the field holds at least one character.
                if (s == null || s.isEmpty()) {
                    iv_delete.visibility = View.GONE
                } else {
                    iv_delete.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The history panel follows the field's focus. Gaining focus expands the app bar without
        // animation and reloads history, whose result arrives through the searchHistory observer.
        edit_text.setOnFocusChangeListener { _, hasFocus ->
            searchHistoryLayout.setVisible(hasFocus)
            if (hasFocus) {
                app_bar.setExpanded(true, false)
                viewModel.loadSearchHistory()
            }
        }

        edit_text.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                Timber.d("setOnEditorActionListener $actionId")
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val searchWord = edit_text.text.toString()
                        // Empty text shows a toast but still returns true, so the action is
                        // consumed and focus stays. Whitespace-only text counts as non-empty and
                        // is searched.
                        if (searchWord.isEmpty()) {
                            centerToast("搜索内容不能为空")
                        } else {
                            edit_text.clearFocus()
                            KeyboardUtil.closeKeybord(edit_text, this@SearchActivity)
                            iv_arrow.rotation = 0.0F
                            instrument_layout.inVisible()
                            viewModel.search(searchWord)
                        }
                        return true
                    }
                }
                // Any other action ID returns false and is left to default handling.
                return false
            }
        })
    }

    private fun initHistoryRecyclerView() {
        rvHistory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvHistory.adapter = mSearchHistoryAdapter
        rvHistory.addSpace(
            resources.getDimension(R.dimen.dp16).toInt(),
            resources.getDimension(R.dimen.dp12).toInt()
        )
    }

    private fun initHotRecyclerView() {
        rvHot.layoutManager = GridLayoutManager(this, 2)
        rvHot.adapter = hotWordAdapter
    }

    private fun initObserver() {
        // Each emission rebuilds the dropdown. Picking an item forwards it to
        // InstrumentManager.selectInstrument and closes the dropdown; the label and highlight are
        // set only in the selectInstrument observer below.
        InstrumentManager.instrumentList.observe(this) {
            instrument_layout.addInstrumentList(it, {
                InstrumentManager.selectInstrument(it)
                iv_arrow.rotation = 0.0F
                instrument_layout.gone()
            })
        }

        InstrumentManager.selectInstrument.observe(this) {
            tv_instrument.text = it
            instrument_layout.select(it)
        }

        viewModel.searchHistory.observe(this) {
            mSearchHistoryAdapter.setData(it)
        }

        viewModel.hotWords.observe(this) {
            Timber.d("obHotWords: $it")
            hotWordAdapter.setData(it)
        }
    }

    companion object {

        /**
         * The tab order must match the page order of SearchViewPagerAdapter, because a tab's index
         * is used directly as the page index.
         */
        val tabNameList = listOf("乐谱", "教材", "合集")

        /**
         * Starts the screen with no extras, so it always opens with an empty field.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
