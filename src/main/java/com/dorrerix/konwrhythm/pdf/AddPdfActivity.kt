/*
 * Imports a PDF into the user's score library from a bottom panel that is opened either with a
 * file path extra or by a shared PDF stream. onCreate resolves the path, initView wires the form
 * and counts pages in the background, and initObserver rebuilds the instrument chips whenever the
 * view model emits a list. The name field, instrument label, level slider and dialog choice are
 * gathered when import is tapped and passed to AddPdfViewModel.addMusicScore. The view model's
 * addSuccess emission closes the screen.
 */
package com.dorrerix.konwrhythm.pdf

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.nex3z.flowlayout.FlowLayout
import com.dorrerix.base.utils.PathUtils
import com.dorrerix.base.utils.getScreenW
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.toColor
import com.dorrerix.base.utils.toPx
import com.dorrerix.base.utils.toast
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.business.score.NameActivity
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.pdf.viewmodel.AddPdfViewModel
import com.dorrerix.konwrhythm.ui.ImportQuestionDialog
import com.dorrerix.konwrhythm.utils.UMengEvent

import java.io.File

import kotlinx.coroutines.Dispatchers

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class AddPdfActivity : BaseActivity(R.layout.activity_add_pdf) {
    companion object {
        // 通过Intent传递的选中PDF文件地址
        const val EXTRA_FILE_PATH = "extra_file_path"
    }

    /**
     * Path of the PDF to import; stays null when the intent carried no usable path, and initView
     * then closes the screen.
     */
    private var mFilePath: String? = null
    /**
     * Filled by the background PdfRenderer read in initView; an import tapped before that read
     * finishes sends 0.
     */
    private var mPageCount = 0
    /**
     * Tracks whether the instrument FlowLayout is expanded, so ll_select can toggle it and the
     * arrow.
     */
    private var mShowSelect = false
    private val mViewModel by viewModel<AddPdfViewModel>()
    /**
     * Matches the setLevel(5) call in initView; the slider listener overwrites it through
     * setLevel.
     */
    private var mLevel = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A shared PDF arrives as a content Uri to be resolved to a path; any other action is
        // expected to carry the path itself.
        when (intent.action) {
            Intent.ACTION_SEND -> {
                if (intent.type == "application/pdf") {
                    // If the stream extra is missing or not a Uri, onCreate returns here before
                    // any view is set up. A share of another MIME type leaves mFilePath null.
                    val fileUri = (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri?)
                        ?: return

                    // 拿到文件地址
                    mFilePath = PathUtils.getPath(this, fileUri)

                    // 友盟自定义事件
                    UMengEvent(this, "ShareScore-to-App")
                }
            }
            else -> {
                // 直接导入
                mFilePath = intent.getStringExtra(EXTRA_FILE_PATH)
            }
        }

        initView()
        initObserver()

        UserUtil.getUser()?.instrument?.let {
            if (it.isEmpty()) return@let
            // 默认选中用户的乐器
            selectName(it)
        }
    }

    /**
     * Passed to addMusicScore as its first argument; set to the negation of the boolean the import
     * hint dialog reports.
     */
    private var mAudit = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setBottomLayoutWidth()
    }

    /**
     * Re-reads the width percentage from resources so a configuration-specific value applies after
     * rotation or resize.
     */
    private fun setBottomLayoutWidth() {
        val bottomLayout = findViewById<ConstraintLayout>(R.id.bottom_layout)
        val layoutParams = bottomLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentWidth =
            resources.getFloat(R.dimen.full_width_percent)
    }

    private fun initView() {
        setBottomLayoutWidth()

        // An empty listener makes the content clickable, so taps inside the panel are consumed and
        // do not reach root_view, which closes the screen.
        findViewById<ConstraintLayout>(R.id.content_layout).setOnClickListener { }

        // 点击根视图，关闭界面
        findViewById<ConstraintLayout>(R.id.root_view).setOnClickListener {
            finish()
        }

        // 点击取消
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            UMengEvent(this, "")
            finish()
        }

        // 点击导入
        findViewById<TextView>(R.id.tv_import).setOnClickListener {
            UMengEvent(this, "SelectScore-import")

            val et = findViewById<EditText>(R.id.et_name)
            val name = et.text.toString()

            if (name.isEmpty()) {
                toast(this, "名字不能为空")
                return@setOnClickListener
            }

            val localPath = mFilePath
            if (localPath.isNullOrEmpty()) {
                toast(this, "文件不存在")
                return@setOnClickListener
            }

            val instrumentTv = findViewById<TextView>(R.id.tv_select)
            val instrument = instrumentTv.text.toString()
            // If the label still shows this placeholder, selectName has not replaced it yet, so no
            // instrument has been chosen.
            if (instrument == "选择乐器") {
                toast(this, "必须选择一个乐器")
                return@setOnClickListener
            }

            mViewModel.addMusicScore(mAudit, localPath, name, instrument, mLevel, mPageCount)
        }

        // Toggles the chip list and flips the arrow between 0 and 180 degrees, with mShowSelect
        // recording the current state.
        findViewById<LinearLayout>(R.id.ll_select).setOnClickListener {
            if (mShowSelect) {
                mShowSelect = false
                findViewById<FlowLayout>(R.id.flow_layout).gone()
                findViewById<ImageView>(R.id.iv_arrow).rotation = 0F
            } else {
                mShowSelect = true
                findViewById<FlowLayout>(R.id.flow_layout).visible()
                findViewById<ImageView>(R.id.iv_arrow).rotation = 180F
            }
        }

        // 导入失败则结束自己
        if (mFilePath.isNullOrEmpty()) {
            toast(this, "导入失败")
            finish()
            return
        }

        // 导入成功则获取名字
        // 去除".pdf"的后缀
        val fileName = File(mFilePath!!).name
        // Only a lowercase suffix is stripped, and substringBefore cuts at the first match:
        // "Etude.pdf" gives "Etude", "a.pdf.b.pdf" gives "a", and "Etude.PDF" is kept whole.
        val name = if (fileName.endsWith(".pdf")) {
            fileName.substringBefore(".pdf")
        } else {
            fileName
        }
        val nameEt = findViewById<EditText>(R.id.et_name)
        nameEt.setText(name)
        // Caps the field at the screen width minus two dp26 margins.
        nameEt.maxWidth = (getScreenW(this) - toPx(this, R.dimen.dp26) * 2).toInt()
        nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Disables import while the name is empty and shows it in the same blue built by
            // toColor with 50 as its second argument; any text re-enables it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_import).isEnabled = false
                    findViewById<TextView>(R.id.tv_import).setTextColor(toColor("#557BF3", 50))
                } else {
                    findViewById<TextView>(R.id.tv_import).isEnabled = true
                    findViewById<TextView>(R.id.tv_import).setTextColor(toColor("#557BF3"))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 难度等级选择
        setLevel(5)
        val seekBar = findViewById<SeekBar>(R.id.seek_bar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, changed: Boolean) {
                // Progress 0 and 1 both map to level 1, so the lowest level is 1; progress 7 gives
                // level 7.
                val level = if (progress <= 1) 1 else progress
                UMengEvent(this@AddPdfActivity, "Difficulty", level.toString())
                setLevel(level)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        findViewById<ImageView>(R.id.iv_question).setOnClickListener {
            UMengEvent(this, "Import-Hint")
            // The dialog's callback runs on each choice and stores the inverse of the reported
            // value for the next import.
            ImportQuestionDialog(this) { mAudit = !it }.show()
        }

        // 获取PDF文件页数
        lifecycleScope.launchSafe(dispatcher = Dispatchers.IO, block = {
            PdfRenderer(ParcelFileDescriptor.open(File(mFilePath!!), ParcelFileDescriptor.MODE_READ_ONLY))
                .use { renderer ->
                    mPageCount = renderer.pageCount
                    Timber.d("mPageCount: $mPageCount")
                }
        })
    }

    // 更新记录的乐器列表
    private fun initObserver() {
        // Each emission clears the chips and rebuilds them in list order, then appends the custom
        // entry last.
        mViewModel.musicInstrumentList.observe(this) { list ->
            findViewById<FlowLayout>(R.id.flow_layout).removeAllViews()
            for (n in list!!) {
                addMusicInstrument(n.name)
            }

            // 添加一个自定义乐器框，FlowLayout会自动换行
            addMusicInstrument("", true)
        }

        // Any emission counts as success; the screen closes without checking the value.
        mViewModel.addSuccess.observe(this) {
            toast(this, "导入成功")
            finish()
        }
    }

    // 添加乐器视图
    private fun addMusicInstrument(name: String, isAddMode: Boolean = false) {
        // Inflating with the parent but attachToRoot false gives the item FlowLayout layout
        // params; it is attached later with addView.
        val itemView = LayoutInflater.from(this).inflate(
            R.layout.music_instrument_item,
            findViewById<FlowLayout>(R.id.flow_layout),
            false
        )

        val tv = itemView.findViewById<TextView>(R.id.tv_instrument)
        if (isAddMode) {
            tv.text = "自定义"
            tv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.music_instrument_add_ic, 0, 0, 0
            )

            // The custom chip asks NameActivity for a name, selects it, then hands it to the view
            // model so it can be stored as an instrument.
            itemView.setOnClickListener {
                // 使用本界面作为回调
                NameActivity.launchForName(this) {
                    selectName(it)

                    // 友盟自定义事件
                    UMengEvent(this, "select-instrument")

                    // 添加自定义乐器
                    mViewModel.addMusicInstrument(it)
                }
            }
        } else {
            tv.text = name

            itemView.setOnClickListener {
                // 选中当前乐器
                selectName(name)

                // 友盟自定义事件
                UMengEvent(this, "select-instrument")
            }
        }

        findViewById<FlowLayout>(R.id.flow_layout).addView(itemView)
    }

    // 更改乐器选择框UI
    private fun selectName(name: String) {
        // Marking ll_select selected and turning the text and arrow white distinguishes a chosen
        // instrument from the placeholder state.
        findViewById<LinearLayout>(R.id.ll_select).isSelected = true
        findViewById<TextView>(R.id.tv_select).text = name
        findViewById<TextView>(R.id.tv_select).setTextColor(Color.WHITE)
        findViewById<ImageView>(R.id.iv_arrow).setColorFilter(Color.WHITE)
    }

    // 设置显示的级别
    private fun setLevel(level: Int) {
        // Keeps mLevel in step with the label so the import button sends the level shown.
        mLevel = level
        val levelSpan = SpannableString("${level}级")
        // The span runs from 0 to length minus one, enlarging the digits but not the trailing unit
        // character: for "10级" it covers "10".
        levelSpan.setSpan(RelativeSizeSpan(1.2857143F), 0, levelSpan.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_level).text = levelSpan
    }

    override fun finish() {
        super.finish()
        // Zero resources disable the exit animation on every finish, including the early finish in
        // initView.
        overridePendingTransition(0, 0)
    }
}
