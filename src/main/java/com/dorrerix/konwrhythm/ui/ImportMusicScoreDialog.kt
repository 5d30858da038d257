package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.pdf.ScanFileActivity
import com.dorrerix.konwrhythm.photo.AddPhotoActivity
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.photopicker.PhotoPicker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Bottom sheet offering the ways to import a score. actContext is cast to FragmentActivity for the
 * photo pickers, so it must be one.
 */
class ImportMusicScoreDialog(
    private val actContext: Context,
    private val clickSelect: () -> Unit,
    private val clickHowToShare: () -> Unit,
) :
    AppCompatDialog(actContext, R.style.dialog_style) {

    /**
     * Created lazily on first use, so dismiss() may create a scope only to cancel it.
     */
    private val mainScope by lazy { MainScope() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.import_pdf_dialog)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes = window!!.attributes.apply {
            width = MATCH_PARENT
            height = WRAP_CONTENT
            dimAmount = 0.7f
        }
        initView()
    }

    /**
     * Cancelling after super.dismiss() stops any pending camera or gallery coroutine, so a result
     * arriving later never starts AddPhotoActivity.
     */
    override fun dismiss() {
        super.dismiss()
        mainScope.cancel()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvAddXml)!!.text =
            SpannedString(SpannableStringBuilder().apply {
                // start marks where the bold title begins; it is 0 here because the builder is
                // empty.
                var start = length
                append("导入智能乐谱\n")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Moving start past the title keeps the grey, 0.8-size style on the format hint
                // only.
                start = length
                append("(上传MusicXml、MIDI格式)")
                arrayOf(
                    ForegroundColorSpan("#717388".toColor()),
                    RelativeSizeSpan(0.8f)
                ).forEach {
                    setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            })
        // Only the hint after the newline is styled here; the title stays in the default weight.
        findViewById<TextView>(R.id.tvAddPdf)!!.text =
            SpannedString(SpannableStringBuilder().apply {
                append("导入普通乐谱\n")
                val start = length
                append("(上传PDF格式)")
                arrayOf(
                    ForegroundColorSpan("#717388".toColor()),
                    RelativeSizeSpan(0.8f)
                ).forEach {
                    setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            })


        // The XML and PDF entries share clickSelect; only the logged value tells them apart.
        findViewById<ConstraintLayout>(R.id.addXmlLayout)!!.setOnClickListener {
            clickSelect()
            umengEvent("aiscore")
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.addPdfLayout)!!.setOnClickListener {
            clickSelect()
            umengEvent("File")
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.addCameraLayout)!!.setOnClickListener {
            val intent = Intent(actContext, AddPhotoActivity::class.java)
            // takePhoto suspends until the camera returns, so the dialog stays open until then.
            mainScope.launch {
                PhotoPicker.takePhoto(actContext as FragmentActivity, isCrop = false).let {
                    intent.putStringArrayListExtra("EXTRA_DATA", arrayListOf(it))
                    intent.putExtra("extra_path", "camera")
                    context.startActivity(intent)
                    umengEvent("camera")
                    dismiss()
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.addGalleryLayout)!!.setOnClickListener {
            val intent = Intent(actContext, AddPhotoActivity::class.java)
            mainScope.launch {
                PhotoPicker.choosePhoto(actContext as FragmentActivity, false, true, false).let {
                    // The cast assumes the picker returns an ArrayList; a different List
                    // implementation would throw here.
                    intent.putStringArrayListExtra("EXTRA_DATA", it as ArrayList<String>)
                    intent.putExtra("extra_path", "album")
                    context.startActivity(intent)
                    umengEvent("album")
                    dismiss()
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.addScanLayout)!!.setOnClickListener {
            Intent(context, ScanFileActivity::class.java).also { context.startActivity(it) }
            umengEvent("scan")
            dismiss()
        }
        // This entry does not dismiss, so the dialog stays visible under whatever clickHowToShare
        // shows.
        findViewById<ConstraintLayout>(R.id.addOtherLayout)!!.setOnClickListener {
            umengEvent("others")
            clickHowToShare()
        }
    }

    /**
     * All entries log under one event name, with the chosen source as the value of the "Add" key.
     */
    private fun umengEvent(value: String) {
        UMengEvent(context, "Add", mapOf("Add" to value))
    }

}
