/*
 * Search screen with a text box, a search-history list and a row of instrument chips, all backed
 * by SearchViewModel. onCreate wires the views first and then the LiveData observers. When the
 * text box gains focus, the history list appears, the app bar stops scrolling away, and
 * getSearchHistory is requested; its result reaches the adapter through the searchHistory
 * observer. Submitting from the keyboard or tapping a history entry sets searchWord, drops focus
 * and hides the keyboard, which hides the list again. Instrument chips are rebuilt from
 * instrumentList and restyled whenever selectInstrument changes.
 */
package com.dorrerix.konwrhythm.library

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.dorrerix.base.utils.KeyboardUtil
import com.dorrerix.base.utils.getChild
import com.dorrerix.base.utils.toColor
import com.dorrerix.base.utils.toPx
import com.dorrerix.base.utils.toast
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.utils.UMengEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class SearchActivity : BaseActivity(R.layout.activity_search) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    /**
     * Resolved lazily through Koin on first access, which happens in the focus listener or in
     * initObserver.
     */
    val mViewModel: SearchViewModel by viewModel()

    /**
     * Holds the last submitted search word, set from the keyboard search action or a tapped
     * history entry.
     */
    val searchWord = MutableLiveData<String>()
    /**
     * Created lazily with three callbacks, in order: a tap on an entry, deleting one entry, and
     * clearing all history.
     */
    private val mSearchHistoryAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter({ searchHistory ->
            val word: String = searchHistory.searchWord
            // The text is set before focus is cleared, so the box shows the chosen word when the
            // focus listener hides the history list.
            findViewById<EditText>(R.id.edit_text).setText(word)
            searchWord.value = word
            findViewById<EditText>(R.id.edit_text).clearFocus()
            KeyboardUtil.closeKeybord(findViewById<EditText>(R.id.edit_text), this)
            mViewModel.update(searchHistory)
        }, {
            //删除词条
            mViewModel.delete(it)
        }, {
            //清除全部历史记录
            mViewModel.deleteAll()
        })
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }

        findViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
            //重写监听
            /**
             * @param s 改变前的内容
             * @param start 所能监听的文字起始
             * @param count 将被替换的文字长度
             * @param after 替换后的新文字长度
             */
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            /**
             * @param s 改变后的内容
             * @param start 所能监听的文字起始
             * @param before 改变前的内容的长度
             * @param count 改变后的内容的长度
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("doOnTextChanged: $s")
                // The clear icon shows only while there is text; for example typing "a" shows it
                // and deleting that "a" hides it again.
                findViewById<ImageView>(R.id.iv_delete).visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<EditText>(R.id.edit_text).setOnFocusChangeListener { _, hasFocus ->
            findViewById<RecyclerView>(R.id.search_recycler_view).visibility =
                if (hasFocus) View.VISIBLE else View.GONE
            val layoutParams = findViewById<ConstraintLayout>(R.id.search_bar).layoutParams
            // This cast assumes the search bar sits directly in an AppBarLayout; any other parent
            // throws ClassCastException here.
            val params: AppBarLayout.LayoutParams = layoutParams as AppBarLayout.LayoutParams
            if (hasFocus) {
                // Without SCROLL_FLAG_SCROLL the bar stays pinned while the history list is shown.
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                mViewModel.getSearchHistory()
            } else {
                // Once focus is gone, the bar can scroll off and comes back on any downward
                // scroll.
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
            // The params are assigned back so the bar is laid out again with the new flags.
            findViewById<ConstraintLayout>(R.id.search_bar).layoutParams = params
        }
        // Runs after the focus listener is set, so gaining focus here shows the list and loads the
        // history.
        findViewById<EditText>(R.id.edit_text).requestFocus()
        findViewById<EditText>(R.id.edit_text).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) /*跳转搜索*/ {
                // Only a fully empty box is rejected; a box holding only spaces is still
                // submitted.
                if (findViewById<EditText>(R.id.edit_text).text.toString().isEmpty()) {
                    toast(this, "搜索内容不能为空")
                } else {
                    searchWord.value = findViewById<EditText>(R.id.edit_text).text.toString()
                    findViewById<EditText>(R.id.edit_text).clearFocus()
                    KeyboardUtil.closeKeybord(findViewById<EditText>(R.id.edit_text), this)
                    // The elvis fallback only satisfies the nullable type, since searchWord was
                    // just set to a non-null string.
                    mViewModel.addSearchWord(searchWord.value ?: "")
                }
                // Returning true consumes the search action; any other IME action returns false
                // and keeps the default handling.
                true
            } else false
        }
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            // Setting empty text fires onTextChanged, which hides this icon.
            findViewById<EditText>(R.id.edit_text).setText("")
        }

        findViewById<RecyclerView>(R.id.search_recycler_view).run {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = mSearchHistoryAdapter
        }
    }

    private fun initObserver() {
        mViewModel.instrumentList.observe(this) { instrumentList ->
            findViewById<LinearLayout>(R.id.ll_instrument).removeAllViews()
            instrumentList.forEach { instrumentName ->
                val view = LayoutInflater.from(this)
                    .inflate(
                        R.layout.library_music_instrument_item,
                        findViewById<LinearLayout>(R.id.ll_instrument),
                        false
                    )
                view.findViewById<TextView>(R.id.tv_name).text = instrumentName
                view.setOnClickListener {
                    UMengEvent(this, "Lib-Search-ChooseInstrument")
                    mViewModel.selectInstrument(instrumentName)
                }
                // Each chip has a fixed height of R.dimen.dp36 and a left margin of R.dimen.dp16,
                // converted with toPx.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, toPx(R.dimen.dp36).toInt()
                )
                layoutParams.setMargins(toPx(R.dimen.dp16).toInt(), 0, 0, 0)
                view.layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.ll_instrument).addView(view)
            }
        }

        // A chip is highlighted by matching its text to the selected name, so chips with equal
        // names are highlighted together.
        mViewModel.selectInstrument.observe(this) { selectIt ->
            findViewById<LinearLayout>(R.id.ll_instrument).getChild().forEach {
                val name = it.findViewById<TextView>(R.id.tv_name)
                val bgView = it.findViewById<RelativeLayout>(R.id.bg_view)
                if (name.text == selectIt) {
                    bgView.setBackgroundResource(R.drawable.music_instrument_select_bg)
                    name.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorAccent
                        )
                    )
                } else {
                    bgView.setBackgroundResource(R.drawable.music_instrument_bg)
                    // Unselected chips use a hex colour string converted by toColor, not a colour
                    // resource.
                    name.setTextColor("757798".toColor())
                }
            }
        }

        mViewModel.searchHistory.observe(this) {
            Timber.d("searchHistory: $it")
            // Each emission hands the whole history list to the adapter.
            mSearchHistoryAdapter.setData(it)
        }
    }
}
