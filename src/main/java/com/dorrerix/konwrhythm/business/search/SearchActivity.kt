/*
 * Hosts a search screen: a text field with history and suggestion lists, a row of result tabs
 * paged by a ViewPager2, and an instrument picker. onCreate reads the launch extras first, because
 * initViews branches on them to build the tabs and the edit text either at once or only after a
 * shared-element enter transition ends. User actions (IME search, history or suggestion clicks)
 * all end in viewModel.search. LiveData observers on the view model feed the history list, the
 * suggestions and the input's hint back into the views. The shared tab list in the companion
 * object must be filled before launch, since the pagers and the tab titles read it.
 */
package com.dorrerix.konwrhythm.business.search

import zi.Analytics
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Transition
import android.util.AndroidRuntimeException
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.KeyboardActivity
import com.dorrerix.konwrhythm.base.viewbinding.ActivityViewBindingDelegate
import com.dorrerix.konwrhythm.data.entity.SearchTabEntity
import com.dorrerix.konwrhythm.databinding.ActivitySearchBinding
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import decoration.SpacingDecorations
import events.EventChannel
import instrument.InstrumentManager
import kotlinx.coroutines.launch
import ktx.ContextToast
import ktx.KeyboardUtils
import ktx.ViewClickUtil
import app.util.ViewUtils
import logging.Logger
import searchadapter.SearchHistoryAdapter
import searchadapter.SearchPagerAdapter
import searchadapter.SuggestionAdapter
import searchcore.STabFrom
import searchcore.SearchTabAdapter
import searchcore.SearchViewModel
import softinput.SoftInput
import ui.SimplePlayer
import ui.TabStyles

/**
 * The firstIcon rotation tracks the instrument list: 180 while it is shown and 0 whenever a path
 * hides it.
 */
class SearchActivity : KeyboardActivity() {
    private val viewBinding: ActivitySearchBinding by ActivityViewBindingDelegate(ActivitySearchBinding::class.java, this)
    val viewModel: SearchViewModel by viewModels()
    /**
     * When true, onCreate runs a search with the hint word after 100 ms, and the back callback
     * leaves the screen instead of clearing the input.
     */
    private var showResult = false
    private var searchMedia = false
    private var isTransition = false
    private var transitionListener: Transition.TransitionListener? = null

    /**
     * The last page passed to selectTab; the instrument event observer restyles the tabs from it
     * after it rebuilds them.
     */
    private var currentTab = 0
    private var tabFrom = STabFrom.Score


    companion object Launcher {
        /**
         * Shared across instances; setupPager, initTabs, searchWord and scrollToDefaultTab all
         * index into it, so it must hold the tabs before the activity starts.
         */
        var tabs = listOf<SearchTabEntity>()
        fun start(context: Context, searchWord: String? = "", showResult: Boolean = false, type: Boolean = false) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("EXTRA_SEARCH_WORD", searchWord)
            intent.putExtra("SHOW_RESULT", showResult)
            intent.putExtra("SEARCH_MEDIA", type)
            intent.putExtra("is_transition", false)
            try {
                context.startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

        }

        fun startWithTransition(activity: Activity, sharedView: View, searchWord: String? = "", showResult: Boolean = false, type: Boolean = false, tabFrom: STabFrom = STabFrom.Score) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("EXTRA_SEARCH_WORD", searchWord)
            intent.putExtra("SHOW_RESULT", showResult)
            intent.putExtra("SEARCH_MEDIA", type)
            intent.putExtra("is_transition", true)
            // Only this launcher passes tab_from; start() leaves it out, so readIntent falls back
            // to index 0.
            intent.putExtra("tab_from", tabFrom.index)

            // The shared element name must match the transitionName that onCreate gives
            // searchInput, or the search box does not animate between screens.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "search_shared_element_tag").toBundle()
            activity.startActivity(intent, options)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityExt.initWindow(this)
        setContentView(R.layout.activity_search)
        SimplePlayer.play("")
        // Must run before initViews, which branches on isTransition and showResult.
        readIntent()
        initViews()
        viewBinding.searchInput.transitionName = "search_shared_element_tag"
        initObserver()
        onBackPressedDispatcher.addCallback(this) {
            SimplePlayer.play("")
            // The history layout is visible only while the input is focused, so back from a
            // focused input or a result view closes the screen; otherwise it clears the text and
            // refocuses, and the focus listener reopens the history.
            if (viewBinding.searchHistoryLayout.visibility == View.VISIBLE || showResult) {
                handleBack()
            } else {
                viewBinding.searchInput.setText("")
                viewBinding.searchInput.requestFocus()
            }
        }
        ActivityExt.observeKeyboard(this) { rect, visible ->
            onKeyboardChange(rect, visible)
        }
        if (showResult) {
            viewBinding.viewPager.postDelayed({
                scrollToDefaultTab()
            }, 100)
        }
        Analytics.onEvent(this, "Lib-Search")
    }

    //初始化编辑框
    private fun initEditText() {
        if (!showResult) {
            viewBinding.searchInput.postDelayed({ KeyboardUtils.showKeyboard(viewBinding.searchInput) }, 200)
        }
        with(viewBinding.searchInput) {
            post { requestFocus() }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.ivDelete.visibility =
                        if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    // Every text change, including each setText call elsewhere in this class,
                    // triggers a suggestion load once this watcher is attached.
                    viewModel.loadSuggestions(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}

            })
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                Logger.log("获得焦点 :$hasFocus")
                // Focus alone drives the history layout, so clearFocus in the search paths is what
                // hides it.
                ViewUtils.visibleIf(viewBinding.searchHistoryLayout, hasFocus)
                if (hasFocus) {
                    Analytics.onEvent(this@SearchActivity, "Lib-Search-hot")
                    // The app bar is expanded without animation, and the drag callback in
                    // initViews keeps it from being dragged while the input holds focus.
                    viewBinding.appBarLayout.setExpanded(true, false)
                    viewModel.loadHistory()
                    viewBinding.searchInput.postDelayed({ KeyboardUtils.showKeyboard(viewBinding.searchInput) }, 200)

                }
            }
            setOnEditorActionListener { _, actionId, _ ->
                Logger.log("setOnEditorActionListener $actionId")
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch()
                } else {
                    // Returning false for other actions lets the IME handle them; submitSearch
                    // always returns true, which consumes the search action.
                    false
                }
            }
        }
    }

    //初始化搜索历史记录列表
    private fun initHistoryList() {
        viewBinding.rvHistory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvHistory.adapter = historyAdapter
        SpacingDecorations.addSpacing(viewBinding.rvHistory, resources.getDimension(R.dimen.search_history_spacing).toInt(), resources.getDimension(R.dimen.shadow_layout_padding).toInt())
    }

    private val historyAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter({
            //点击历史记录，开始搜索
            viewBinding.viewPager.setCurrentItem(0)
            val word = it.word
            viewBinding.searchInput.setText(word)
            viewModel.searchWord.value = word
            viewBinding.searchInput.clearFocus()
            SoftInput.hide(viewBinding.searchInput)
            viewModel.searchHistory(it)
        }) {
            viewModel.delete(it)
        }
    }

    private fun initPager() {
        with(viewBinding.contentPager) {
            // On tablets the page margin is 0; elsewhere it comes from the page_margin dimension.
            val pageTrans = if (!ContextToast.isTablet(this@SearchActivity))
                resources.getDimension(R.dimen.page_margin).toInt() else 0

            offscreenPageLimit = 1
            val composite = CompositePageTransformer()
            composite.addTransformer(MarginPageTransformer(pageTrans))
            setPageTransformer(composite)
            adapter = pagerAdapter
        }
    }

    private fun initObserver() {

        //乐器列表
        InstrumentManager.instruments.observe(this) { list ->
            viewBinding.instrumentLayout.setInstruments(list) { instrument ->
                lifecycleScope.launch {
                    // Picking an instrument resets the arrow and closes the picker.
                    InstrumentManager.selectInstrument(instrument)
                    viewBinding.firstIcon.rotation = 0f
                    ViewUtils.gone(viewBinding.instrumentLayout)
                }
            }
        }

        //乐器
        EventChannel.observe(this, Lifecycle.State.STARTED) {
            viewBinding.subtitleText.text = it
            viewBinding.instrumentLayout.setCurrentInstrument(it)
            // The tabs are rebuilt on each instrument event, so the selected and unselected styles
            // are reapplied from currentTab.
            tabAdapter.setTabs(tabs)
            selectTab(currentTab)
        }

        //搜索历史记录
        viewModel.history.observe(this) { list ->
            historyAdapter.setItems(list)
            // The whole history group, header included, is hidden when the list is empty.
            viewBinding.searchHistoryGroup.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }

        //搜索推荐词
        viewModel.suggestions.observe(this) {
            if (it.isNullOrEmpty()) ViewUtils.visibleIf(viewBinding.searchSuggestionList, false)
            else {
                ViewUtils.visibleIf(viewBinding.searchSuggestionList, true)
                suggestionAdapter.setItems(it)
            }
        }
        // 当前实际搜索词
        viewModel.searchWord.observe(this) {
            // An empty search word restores the placeholder hint, which submitSearch then refuses
            // as a query.
            if (it.isEmpty()) viewBinding.searchInput.hint = "搜索乐谱"
            else viewBinding.searchInput.hint = it
        }
    }


    private val pagerAdapter: SearchPagerAdapter by lazy { SearchPagerAdapter(this) }

    private val tabAdapter by lazy { SearchTabAdapter(this) }


    private fun initTabs() {

        if (ContextToast.isTablet(this))
            viewBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED)

        // The mediator needs viewPager's adapter to be set already, which is why initViews calls
        // setupPager before initTabs; tab titles come from tabs[position].name.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, true, true) { tab, position ->
            val tabView = View.inflate(this, R.layout.tab_item_search, null)
            val title = tabView.findViewById<TextView>(R.id.title)
            title.text = tabs[position].name
            ViewClickUtil.singleClick(tabView) {
                tab.select()
                TabStyles.applyClicked(tab)
            }
            tab.setCustomView(tabView)
        }.attach()
        // Score and Other open on the first tab and Video on the third; other values leave the
        // selection unchanged.
        when (tabFrom) {
            STabFrom.Score, STabFrom.Other -> viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(0))
            STabFrom.Video -> {
                viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(2))
            }
            else -> {

            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.boldWhite)
            statusBarDarkFont(true)
            init()
        }


        val padding = resources.getDimension(R.dimen.shadow_paddingTop).toInt()
        ViewUtils.setMargins(viewBinding.instrumentLayout, top = padding)
        ViewUtils.setMargins(viewBinding.searchHistoryLayout, top = padding)
        ViewClickUtil.singleClick(viewBinding.ivCancel) {
            // Routes through onBackPressedDispatcher, so the cancel button follows the same rules
            // as the back key.
            onBackPressed()
        }
        viewBinding.resultLayout.setOnClickListener {
            Analytics.onEvent(this, "Lib-Search-ChooseInstrument")
            // Toggles the instrument picker and flips the arrow to match.
            if (ViewUtils.isDisplayed(viewBinding.instrumentLayout)) {
                viewBinding.firstIcon.rotation = 0f
                ViewUtils.gone(viewBinding.instrumentLayout)
            } else {
                viewBinding.firstIcon.rotation = 180f
                ViewUtils.visible(viewBinding.instrumentLayout)
            }
        }
        viewBinding.instrumentLayout.setOnClickListener {
            viewBinding.firstIcon.rotation = 0f
            ViewUtils.gone(viewBinding.instrumentLayout)
        }

        ViewClickUtil.singleClick(viewBinding.ivDelete){
            viewBinding.searchInput.setText("")
            // Focus is requested in a post so that it happens after the text-change callbacks from
            // the cleared text.
            viewBinding.searchInput.post {
                viewBinding.searchInput.requestFocus()
            }
        }
        // Both branches below call initTabs, which needs the pager adapter set here first.
        setupPager()
        // With a shared-element entry, the tabs and pager stay hidden and initEditText waits until
        // the enter transition ends; otherwise everything is set up and shown at once.
        if (isTransition) prepareTransition()
        else {
            (ViewUtils.visible(viewBinding.tabLayout))
            ViewUtils.visible(viewBinding.tabDivider)
            ViewUtils.visible(viewBinding.viewPager)
            initEditText()
            initTabs()
        }


        ViewClickUtil.singleClick(viewBinding.ivDeleteHistory) {
            viewModel.clearHistory()
        }

        val layoutParams = viewBinding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        layoutParams?.let {
            val appBarLayoutBehavior = AppBarLayout.Behavior()
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return !viewBinding.searchInput.hasFocus()
                }
            })
            it.behavior = appBarLayoutBehavior
        }


        initHistoryList()
        initSuggestions()
        initPager()
        // Touches that reach the history layout itself are consumed, so they do not fall through
        // to the views behind it.
        viewBinding.searchHistoryLayout.setOnTouchListener { v, event -> true }

    }

    private fun setupPager() {

        viewBinding.viewPager.adapter = tabAdapter
        tabAdapter.setTabs(tabs)
        // Each page change goes through selectTab, so the custom tab views are restyled to match
        // the swiped page.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
    }
    /**
     * Applies the selected style to the tab at currentTab and the unselected style to all others,
     * and stores the index for later restyling.
     */
    private fun selectTab(currentTab: Int) {
        this.currentTab = currentTab
        val tabCount = viewBinding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val t = viewBinding.tabLayout.getTabAt(i)
            if (i == currentTab) {
                if (t != null) TabStyles.applySelected(t)
            } else {
                if (t != null) TabStyles.applyUnselected(t)
            }
        }
    }

    private fun readIntent() {
        intent.getStringExtra("EXTRA_SEARCH_WORD")?.let {
            // The hint is set in a post, and scrollToDefaultTab later reads it as its search word.
            viewBinding.searchInput.post {
                viewBinding.searchInput.hint = it
            }
        }
        showResult = intent.getBooleanExtra("SHOW_RESULT", false)
        searchMedia = intent.getBooleanExtra("SEARCH_MEDIA", false)
        isTransition = intent.getBooleanExtra("is_transition", false)
        val type = intent.getIntExtra("tab_from", 0)
        tabFrom = STabFrom.fromIndex(type)
    }

    /**
     * Empty text falls back to the hint: for example, text "" and hint "bach" searches "bach" and
     * writes it into the input. If the hint is the placeholder or empty, a toast is shown and no
     * search runs. It always returns true so the IME action counts as handled.
     */
    private fun submitSearch(): Boolean {
        var word = viewBinding.searchInput.text.toString()
        if (word.isEmpty()) {
            word = viewBinding.searchInput.hint.toString()
            if (word == "搜索乐谱" || word.isEmpty()) {
                ContextToast.showToast(this, "搜索内容不能为空")
                return true
            }
            this.viewBinding.searchInput.setText(word)
        }


        viewBinding.searchInput.clearFocus()
        SoftInput.hide(viewBinding.searchInput)

        viewBinding.firstIcon.rotation = 0f
        // Unlike the click handlers, which use gone, the search paths hide the picker with
        // invisible, so it keeps its space in the layout.
        ViewUtils.invisible(viewBinding.instrumentLayout)
        viewModel.search(word)

        return true
    }


    //初始化搜索推荐词列表
    private fun initSuggestions() {
        with(viewBinding.searchSuggestionList) {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = suggestionAdapter
            m0()
        }
    }

    //搜索推荐词列表
    private val suggestionAdapter: SuggestionAdapter by lazy {
        // A suggestion click searches on page 0, because which is 0.
        SuggestionAdapter {
            searchWord(it, 0)
        }
    }


    private fun prepareTransition() {
        ViewUtils.invisible(viewBinding.tabLayout)
        ViewUtils.invisible(viewBinding.tabDivider)
        ViewUtils.invisible(viewBinding.viewPager)
        initTabs()
        transitionListener = object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition?) {
            }

            override fun onTransitionEnd(transition: Transition?) {
                initEditText()
                viewBinding.tabLayout.postDelayed({
                    ViewUtils.visible(viewBinding.tabLayout)
                    ViewUtils.visible(viewBinding.tabDivider)
                    ViewUtils.visible(viewBinding.viewPager) //延迟显示
                }, 200)
                // The listener removes itself, so this setup runs only for the first end of the
                // enter transition.
                window.enterTransition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition?) {
            }

            override fun onTransitionPause(transition: Transition?) {
            }

            override fun onTransitionResume(transition: Transition?) {
            }
        }
        window.enterTransition.addListener(transitionListener)
    }

    fun searchWord(word: String, which: Int) {
        // When which is positive, the pager moves to the first tab whose type is "2"; otherwise it
        // moves to page 0.
        val pos = if (which > 0) tabs.indexOfFirst {  it.type == "2" } else 0
        viewBinding.viewPager.setCurrentItem( pos,false)
        // A leading '#' is removed, for example "#abc" becomes "abc"; an empty word, such as the
        // empty hint that scrollToDefaultTab can pass, stays as it is.
        val w = if (word.startsWith('#')) {
            word.substring(1)
        } else word
        viewBinding.searchInput.setText(w)
        viewBinding.searchInput.clearFocus()
        SoftInput.hide(viewBinding.searchInput)

        viewBinding.firstIcon.rotation = 0f
        ViewUtils.invisible(viewBinding.instrumentLayout)
        viewModel.search(w)
    }

    private fun scrollToDefaultTab() {
        // If no tab has type "2", indexOfFirst gives -1, which is raised to 0. For example, with
        // tab types "1", "3", "2" and searchMedia true, pos is 2, and searchWord moves to page 2.
        val pos = tabs.indexOfFirst { it.type == "2" }.coerceAtLeast(0)

        val resultTabPos = if (searchMedia) pos else 0

        val word: String = viewBinding.searchInput.hint?.toString() ?:""
        searchWord(word, resultTabPos)
    }

    private fun handleBack() {
        // In the transition case, the tab row, the divider and the pager are hidden before
        // finishAfterTransition, so the return animation runs without them.
        if (!isTransition) finish()
        else {
            ViewUtils.invisible(viewBinding.tabLayout)
            ViewUtils.invisible(viewBinding.tabDivider)
            ViewUtils.invisible(viewBinding.viewPager)
            finishAfterTransition()
        }
    }

}
