/*
 * Lets the user type a new name or edit an existing one, and hands the result back to the
 * launching screen. If the intent carries a non-empty EXTRA_NAME, the screen runs in rename mode
 * with the field prefilled; otherwise it runs in add mode. The finish button rejects blank input,
 * hides the keyboard, returns the text under EXTRA_NAME with RESULT_OK and closes. The back button
 * only closes, without setting a result.
 */
package com.dorrerix.konwrhythm

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.utils.KeyboardUtil
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.base.BaseActivity

class NameActivity : BaseActivity(R.layout.activity_name) {

    companion object {
        /**
         * The same key is used to read the incoming name and to return the entered one.
         */
        const val EXTRA_NAME = "extra_name"
    }

    private val mName by lazy { intent.getStringExtra(EXTRA_NAME) }
    /**
     * Null and an empty string both mean add mode, so an empty extra behaves as if no name was
     * passed.
     */
    private val mIsAdd by lazy { mName.isNullOrEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.dark_back)
            .titleBarMarginTop(findViewById<View>(R.id.title_layout))
            .init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            exit()
        }
        // The title picks one of two labels by mode, and the rename branch also prefills the field
        // as a side effect inside this expression.
        findViewById<TextView>(R.id.tv_title).text = if (mIsAdd) "自定义" else {
            findViewById<EditText>(R.id.edit_text).setText(mName)
            "重命名"
        }
        findViewById<EditText>(R.id.edit_text).requestFocus()
        // Focus is requested first, and the keyboard is then shown from a task posted 100 ms later
        // on the field's queue.
        findViewById<EditText>(R.id.edit_text).postDelayed({
            KeyboardUtil.showKeyboard(findViewById<EditText>(R.id.edit_text))
        }, 100)
        findViewById<EditText>(R.id.edit_text).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is visible only while the field has text, so tapping it empties the
            // field and hides the icon again.
            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.edit_text).text.toString().isEmpty()) {
                    findViewById<ImageView>(R.id.iv_delete).gone()
                } else {
                    findViewById<ImageView>(R.id.iv_delete).visible()
                }
            }
        })
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            findViewById<EditText>(R.id.edit_text).setText("")
        }
        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            val text = findViewById<EditText>(R.id.edit_text).text.toString()
            // Whitespace-only input such as "   " trims to empty and is rejected with a toast;
            // accepted text is returned untrimmed, spaces included.
            if (text.trim().isEmpty()) {
                centerToast("名字不能为空")
            } else {
                KeyboardUtil.closeKeybord(findViewById<EditText>(R.id.edit_text), this)
                val intent = Intent()
                intent.putExtra(EXTRA_NAME, text)
                setResult(RESULT_OK, intent)
                exit()
            }
        }
    }

    //收起键盘后关闭页面
    private fun exit() {
        //隐藏键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // 获取当前焦点所在View
        val currentFocusView: View = currentFocus ?: View(this)
        // Takes the window token of the focused view; when nothing has focus, a new unattached
        // View stands in, so there is still a view to read the token from.
        imm.hideSoftInputFromWindow(currentFocusView.windowToken, 0)

        // No result is set on this path, so a plain back press leaves the caller with the default
        // RESULT_CANCELED.
        finish()
    }
}
