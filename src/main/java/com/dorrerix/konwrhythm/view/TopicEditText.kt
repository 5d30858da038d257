/*
 * An edit text that restyles hashtag topics as the user types. The first watcher records the old
 * text and where the edit ends. The second watcher then runs applyTopicSpans on a main-thread
 * scope: 100 ms later for deletions, at once for insertions. applyTopicSpans splits the text with
 * TopicFormatter, keeps the last segment as lastTopic and writes the styled text back with
 * suppressChanges set, so its own setText is ignored. It then restores the caret. notifyLastTopic
 * reports lastTopic unless topicCommitted marks the change as set by the program.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dorrerix.konwrhythm.data.entity.TopicDataEntity
import keyboard.KeyboardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import topic.TopicFormatter
import com.dorrerix.base.utils.launchSafe

class TopicEditText : AppCompatEditText {

    // 标记内容是否由程序设置（插入话题、切换话题开关）
    private var topicCommitted = false

    // 记录是否允许格式化话题
    private var topicEnabled = true

    // 用于缓存话题监听器的回调
    private var onTopicChanged: ((String) -> Unit)? = null

    // 变更前的文本，用于判断是否为删除
    private var previousText: String? = null

    // 变更结束
    private var changeEnd = 0

    // 延迟格式化话题的协程
    private var formatJob: Job? = null

    // 延迟执行任务协程
    private var pendingJob: Job? = null

    // 程序设置文本期间忽略文本监听
    private var suppressChanges = false

    // 最后话题
    private var lastTopic = ""

    // 作用域
    private var scope = MainScope()

    // 输入框最大长度
    private var maxLength = 0

    // android 命名空间
    private val androidNamespace = "http://schemas.android.com/apk/res/android"

    // 构造时传入的属性集
    val attrs: AttributeSet?

    // 构造，defStyleAttr 默认为样式属性资源 0x7f04015f
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 2130968927) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 保存attrs
        this.attrs = attrs
        // A value of 0 means no android:maxLength was given, and later turns off the caret
        // clamping.
        maxLength = attrs?.getAttributeIntValue(androidNamespace, "maxLength", 0) ?: 0
        // 添加文字之前的输入文本
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (topicEnabled && !suppressChanges) {
                    previousText = p0.toString()
                    // changeEnd is the start plus the inserted count, the index just past the new
                    // text; typing 2 chars at index 5 gives 7, where the caret returns after
                    // restyling.
                    changeEnd = p1 + p3
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {}
        })
        // 添加文本变更监听
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (topicEnabled && !suppressChanges) {
                    // 删除文本
                    if ((previousText?.length ?: 0) > (p0?.length ?: 0)) {
                        // Each deletion cancels the previous pending job, so quick repeated
                        // backspaces restyle only once, 100 ms after the last one.
                        pendingJob?.cancel()
                        pendingJob = scope.launchSafe {
                            delay(100)
                            applyTopicSpans(p0)
                            notifyLastTopic()
                            // Resetting here means one programmatic setText suppresses only the
                            // callback for that single change.
                            topicCommitted = false
                        }
                    }
                    // 添加文本
                    else {
                        // Insertions are not debounced, so every typed character restyles and
                        // notifies.
                        scope.launchSafe {
                            applyTopicSpans(p0)
                            notifyLastTopic()
                            topicCommitted = false
                        }
                    }
                }
            }
        })
        // 初始时清除焦点
        post {
            clearFocus()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh scope is needed because onDetachedFromWindow cancels the old one, and a
        // cancelled scope cannot launch new jobs.
        scope = MainScope()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    // 在光标处插入`#`号
    // 文本不为空且末尾不是空格时，先补一个空格
    fun insertTopicMarker() {
        val textEditable = text ?: SpannableStringBuilder()
        // The space check looks at the last char of the whole text, not the char before the caret;
        // for "abc" with any caret position, " #" is inserted.
        if (textEditable.lastOrNull() != ' ') {
            if (textEditable.isNotEmpty()) {
                textEditable.insert(selectionStart, " #")
            } else {
                textEditable.insert(selectionStart, "#")
            }
        } else {
            textEditable.insert(selectionStart, "#")
        }
        // Writing back a plain string drops spans and fires the watchers, which restyle the text.
        setText(textEditable.toString())
        requestFocus()
        KeyboardUtils.show(this)
    }

    // 启用或禁用话题
    fun setTopicEnabled(enabled: Boolean) {
        topicEnabled = enabled
        // Marks the rewrite as programmatic, so restyling runs but the topic callback is skipped.
        topicCommitted = true
        setText(text?.toString() ?: "")
        setSelection(text?.length ?: 0)
    }

    // 装饰话题
    fun formatTopic(delayMillis: Long = 0) {
        // Only the most recent request survives; an earlier pending delay is cancelled.
        formatJob?.cancel()
        formatJob = scope.launch {
            delay(delayMillis)
            applyTopicSpans(text, force = true)
        }
    }

    // 通知最后的话题
    fun notifyLastTopic() {
        // 仅在内容非程序设置且允许话题时回调
        if (!topicCommitted && topicEnabled) {
            Logger.log("last topic is $lastTopic")
            onTopicChanged?.invoke(lastTopic)
        }
    }

    // 对文本应用话题(最后一个话题)样式
    private fun applyTopicSpans(editable: CharSequence?, force: Boolean = false) {
        // For null, blank or disabled text, lastTopic becomes empty, so a later notifyLastTopic
        // reports "".
        if (null == editable || editable.trim().isEmpty() || !topicEnabled) {
            lastTopic = ""
            return
        }
        // 切割文本
        val list = TopicFormatter.splitSegments(editable, 3)
        // 获取最后一个话题
        lastTopic = list.lastOrNull()?.content ?: ""
        // 格式化话题
        val spanned = TopicFormatter.buildSpanned(list, force)
        // Set before setText so both watchers ignore the change. It is cleared only through post,
        // after the current setText and its watcher calls have finished.
        suppressChanges = true
        setText(spanned)
        // maxLength限制
        val maxSelection = if (maxLength > 0) spanned.length.coerceAtMost(maxLength) else spanned.length
        // 强制格式化时光标移到末尾，否则停在变更位置
        if (force) {
            // Forced formatting puts the caret at the end, clamped by maxLength; a styled length
            // of 12 with maxLength 10 gives 10.
            setSelection(spanned.length.coerceAtMost(maxSelection))
        } else {
            // Otherwise the caret returns to where the user's edit ended, under the same clamp.
            setSelection(changeEnd.coerceAtMost(maxSelection))
        }
        post {
            suppressChanges = false
        }
    }

    // 对文本应用话题（输入某个#）
    fun insertTopic(topic: TopicDataEntity) {
        // 判断最后一个片段是否以#开头
        val lastTopic = this.lastTopic.firstOrNull()
        // 非#不插入
        if (null == lastTopic || lastTopic != '#') {
            // A topic is inserted only when the trailing segment is a started topic, that is, it
            // begins with '#'.
            return
        }
        // 切割成话题和正文
        val list = TopicFormatter.splitSegments(this.text, 3)
        // 删除最后一个话题
        list.removeLast()
        // 把选中的话题添加到列表中
        val name = topic.topicName.let {
            // 判断话题后面是否有空格
            if (it.last() != ' ') {
                "${it} "
            } else {
                it
            }
        }
        // The replacement always ends in a space, so "#music" is added as "#music ".
        list.add(
            TopicSegment(
                content = name
            )
        )
        // 拼接正文返回，重新赋值到输入框中，再次切割为正文和话题渲染颜色
        val textStr = StringBuilder().apply {
            list.forEach { append(it.content) }
        }
        // The setText below goes through the watchers and restyles, but notifyLastTopic stays
        // silent for it.
        topicCommitted = true
        setText(textStr.toString())
    }

    // 外部传入话题输入事件
    fun setOnTopicChanged(block: (String) -> Unit) {
        onTopicChanged = block
    }

    // 文本片段：正文或话题
    data class TopicSegment(val content: String, var isTopic: Boolean = false)
}
