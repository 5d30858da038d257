/*
 * Collects a name in one text field and returns it to the caller as a result under EXTRA_NAME. A
 * caller can pass an existing name in that extra, which prefills the field and picks the other
 * title, or use launchForName, which sends no extra and gets the name through a one-shot callback.
 * Finishing with a non-blank name sets RESULT_OK, while the back button finishes with no result
 * set.
 */
package com.dorrerix.konwrhythm.business.score

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.base.utils.gone
import ke.hideKeyboard
import androidx.core.view.isVisible
import app.util.show
import ke.showKeyboard
import app.util.showToast
import kotlinx.android.synthetic.main.activity_name.*

class NameActivity : BaseActivity(R.layout.activity_name) {

    // Read from the launching intent on first access, so it can only be used once the activity has
    // its intent; it is null when the extra is absent.
    private val extraNameLazy: Lazy<String?> = lazy {
        intent.getStringExtra(EXTRA_NAME)
    }

    // A missing extra and an empty one both count as empty, so screens opened through
    // launchForName always take the first title.
    private val nameEmptyLazy: Lazy<Boolean> = lazy {
        extraName.isNullOrEmpty()
    }

    companion object {

        const val EXTRA_NAME = "extra_name"

        /** Opens this screen to add a name; [onName] gets the name entered once it is finished with OK. */
        fun launchForName(activity: ComponentActivity, onName: (String) -> Unit) {
            // Declared before it is assigned so the callback below can reach its own launcher and
            // unregister it.
            var launcher: ActivityResultLauncher<Intent>? = null
            // System.nanoTime() gives each call its own key, and this register overload is not
            // bound to a lifecycle, which is why the callback unregisters itself after the first
            // result.
            launcher = activity.activityResultRegistry.register("name-" + System.nanoTime(), StartActivityForResult()) { result ->
                launcher?.unregister()
                // onName runs only for RESULT_OK with the extra present, so leaving by back, which
                // keeps the default canceled result, calls nothing.
                result.data?.getStringExtra(EXTRA_NAME)?.takeIf { result.resultCode == Activity.RESULT_OK }?.let(onName)
            }
            launcher.launch(Intent(activity, NameActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { unlockOrientation() }
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPageBackground)
            .titleBarMarginTop(title_layout)
            .init()
        iv_back.setOnClickListener {
            onBackClicked(it)
        }
        tv_title.text = if (isNameEmpty) "自定义" else "重命名"
        if (!isNameEmpty) {
            edit_text.setText(extraName)
            // Set by hand because the text watcher is added further down, so the setText above
            // never reaches it.
            iv_delete.isVisible = !extraName.isNullOrEmpty()
        }
        edit_text.requestFocus()
        // Posted 100 ms later rather than called at once, so the keyboard request runs after
        // onCreate has returned.
        edit_text.postDelayed({
            showKeyboard()
        }, 100L)
        edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = edit_text.text.toString()
                if (text.isEmpty()) {
                    iv_delete.gone()
                } else {
                    iv_delete.show()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        iv_delete.setOnClickListener {
            clearNameText(it)
        }
        tv_finish.setOnClickListener {
            submitName(it)
        }
    }

    private fun onBackClicked(view: View) {
        hideKeyboardAndFinish()
    }

    private fun showKeyboard() {
        edit_text.showKeyboard()
    }

    private fun clearNameText(view: View) {
        edit_text.setText("")
    }

    private fun submitName(view: View) {
        val name = edit_text.text.toString()
        // The blank check uses the trimmed text but the untrimmed text is returned, so " a " comes
        // back with its spaces.
        if (name.trim().isEmpty()) {
            showToast("名字不能为空")
            return
        }
        edit_text.hideKeyboard(this)
        val intent = Intent()
        intent.putExtra(EXTRA_NAME, name)
        setResult(Activity.RESULT_OK, intent)
        hideKeyboardAndFinish()
    }

    private val isNameEmpty: Boolean by nameEmptyLazy

    private val extraName: String? by extraNameLazy

    private fun hideKeyboardAndFinish() {
        val manager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
        finish()
    }
}
