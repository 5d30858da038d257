/*
 * A comment input bar that inflates its own layout, limits the text to five laid-out lines, and
 * passes the trimmed text to a send callback once a permission check succeeds. A timer runs from
 * attach to detach and swaps between two placeholder hints, but only while sendVisible is false.
 * updateSendVisible sets that flag, shows or hides the send button, and moves to the next hint
 * when hiding. A touch that ends inside the text field's on-screen area is also reported to the
 * setOnClick listener, and the touch itself is not intercepted. The send callback gets a
 * completion lambda, and only a true result hides the keyboard and clears the field.
 */
package com.dorrerix.konwrhythm.business.comment

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import permission.PermissionChecker
import permission.PermissionPrompt
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.view.BolderHeadView
import views.requestFocusDelayed
import keyboard.KeyboardUtils
import upload.UploadType
import ui.toast
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class CommentEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var hintIndex = 0
    /**
     * Picked by index modulo the list size, so hintIndex values 0, 1, 2 select entries 0, 1, 0.
     */
    private val hints = listOf("友善评论,友好交流", "给创作者一点鼓励吧")
    private var timer: Timer? = null
    /**
     * Holds the value from the last updateSendVisible call; the hint timer and toggleReply both
     * branch on it.
     */
    private var sendVisible = false
    private var clickListener: OnClickListener? = null
    /**
     * Gets the trimmed text plus a completion lambda; passing true to that lambda hides the
     * keyboard and empties the field.
     */
    private var sendCallback: ((String, (Boolean) -> Unit) -> Unit)? = null
    /**
     * One Rect is reused for every intercepted touch instead of being allocated per event.
     */
    private val touchRect = Rect()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_comment_editor, this)
        findViewById<EditText>(R.id.commentEditText).setOnClickListener {
            KeyboardUtils.show(findViewById<EditText>(R.id.commentEditText))
            // Focus is requested in a posted runnable, so it runs after the current click dispatch
            // has finished.
            it.post { findViewById<EditText>(R.id.commentEditText).requestFocus() }
        }
        findViewById<EditText>(R.id.commentEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val layout = findViewById<EditText>(R.id.commentEditText).layout
                // The layout is null until the field has been laid out, and then the line count
                // cannot be checked yet.
                layout ?: return
                // Past five laid-out lines this edit's inserted chunk is removed and the text around
                // it is kept, so the whole inserted chunk is dropped rather than trimmed.
                if (layout.lineCount > 5) {
                    // Example: inserting "xyz" into "abc" at start 1 (count 3) gives "axyzbc"; if
                    // that wraps past five lines, the field is reset to "a" + "bc" = "abc", and
                    // this setText fires onTextChanged again with the shorter text.
                    findViewById<EditText>(R.id.commentEditText).setText(
                        s?.let { it.subSequence(0, start).toString() + it.subSequence(start + count, it.length) },
                        TextView.BufferType.EDITABLE
                    )
                    "不超过5行,100字".toast()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<ImageView>(R.id.commentSendBtn).setOnClickListener {
            // Without the permission nothing is sent and the typed text stays; the permission is
            // requested instead.
            if (PermissionChecker.isGranted()) {
                // The text is trimmed first, so input made only of whitespace reaches the callback
                // as an empty string.
                sendCallback?.invoke(findViewById<EditText>(R.id.commentEditText).text.toString().trim()) {
                    if (it) {
                        KeyboardUtils.hide(findViewById<EditText>(R.id.commentEditText))
                        findViewById<EditText>(R.id.commentEditText).setText("")
                    }
                }
            } else {
                PermissionChecker.request(PermissionPrompt.Request(UploadType.Upload, true, context))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling the old timer stops a second attach from running two hint rotations at once.
        timer?.cancel()
        // Rotates the input hint every 10 seconds while the send button is hidden
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (sendVisible.not()) {
                        // TimerTask runs on a background thread, so the hint is changed through
                        // post on the view's UI thread.
                        findViewById<EditText>(R.id.commentEditText).post {
                            findViewById<EditText>(R.id.commentEditText).hint =
                                hints[(hintIndex++) % hints.size]
                        }
                    }
                }
            }, 0L, 10 * 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled java.util.Timer cannot be restarted, so onAttachedToWindow always builds a
        // new one.
        timer?.cancel()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)
        // getGlobalVisibleRect gives screen coordinates, which match rawX/rawY rather than the
        // event's local x/y.
        findViewById<EditText>(R.id.commentEditText).getGlobalVisibleRect(touchRect)
        return if (touchRect.contains(ev.rawX.roundToInt(), ev.rawY.roundToInt())) {
            if (ev.action == MotionEvent.ACTION_UP) {
                clickListener?.onClick(this)
            }
            // Both branches return the default result, so this method only watches touches and
            // never takes them from child views.
            super.onInterceptTouchEvent(ev)
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    fun setAuthor(url: String) {
        findViewById<BolderHeadView>(R.id.commentEditorAuthor).visibility = View.VISIBLE
        findViewById<BolderHeadView>(R.id.commentEditorAuthor).loadImage(url)
    }

    fun setText(content: String) {
        findViewById<EditText>(R.id.commentEditText).setText(content)
        findViewById<EditText>(R.id.commentEditText).setSelection(content.length)
    }

    fun updateSendVisible(visible: Boolean) {
        sendVisible = visible
        findViewById<ImageView>(R.id.commentSendBtn).visibility =
            if (visible) View.VISIBLE else View.GONE
        // Hiding the send button moves to the next hint at once instead of waiting for the next
        // timer tick.
        if (!visible) {
            findViewById<EditText>(R.id.commentEditText).hint =
                hints[(hintIndex++) % hints.size]
        }
    }

    fun showReply(entity: UserEntity? = null) {
        findViewById<EditText>(R.id.commentEditText).requestFocusDelayed()
        findViewById<EditText>(R.id.commentEditText).requestFocus()
        KeyboardUtils.show(findViewById<EditText>(R.id.commentEditText))
        entity?.also {
            // Only a non-null entity sets the reply hint; while sendVisible is false the timer can
            // replace it on its next tick.
            findViewById<EditText>(R.id.commentEditText).hint = "回复 @${it.name}"
        }
    }

    fun toggleReply(entity: UserEntity? = null) {
        // This decision depends only on sendVisible, so it relies on updateSendVisible having been
        // called with the current state.
        if (sendVisible) {
            hideKeyboard()
        } else {
            showReply(entity)
        }
    }

    fun hideKeyboard() {
        KeyboardUtils.hide(findViewById<EditText>(R.id.commentEditText))
    }

    fun requestEditFocus() {
        findViewById<EditText>(R.id.commentEditText).requestFocus()
    }

    fun setOnSendListener(send: (String, (Boolean) -> Unit) -> Unit) {
        sendCallback = send
    }

    fun setOnClick(l: OnClickListener) {
        clickListener = l
    }
}
