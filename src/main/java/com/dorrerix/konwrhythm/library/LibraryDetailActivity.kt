/*
 * Shows the details of one music score passed in through the intent and lets the user share it to
 * WeChat or QQ. The score entity is handed to LibraryDetailViewModel, and its detailEntity
 * LiveData fills the title, instrument labels, author, page count, mode, difficulty and cover.
 * Sharing opens ShareDialog with two callbacks. Each callback launches a coroutine that first
 * suspends in getBitmap for the cover bitmap, then builds the link and title from the latest
 * loaded detail.
 */
package com.dorrerix.konwrhythm.library

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import com.gyf.immersionbar.ktx.immersionBar
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.ModeEnum
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.ui.ShareDialog
import com.dorrerix.network.Network
import com.dorrerix.qq.QQShare
import com.dorrerix.wechat.WXShare
import kotlinx.android.synthetic.main.activity_library_detail.*
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class LibraryDetailActivity : BaseActivity(R.layout.activity_library_detail) {

    companion object {
        const val EXTRA_ENTITY = "extra_entity"
    }

    /**
     * Read lazily from the intent on first use; if the extra is missing this is null, so no
     * details are requested.
     */
    private val mEntity by lazy {
        intent.getParcelableExtra<MusicScoreEntity>(EXTRA_ENTITY)
    }

    private val mViewModel: LibraryDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            statusBarColor(R.color.dark_back)
            titleBarMarginTop(tv_title)
        }
        // The smartScore flag on the passed entity sets the AI badge at once, before the view
        // model returns the full detail.
        mEntity?.let {
            mViewModel.getData(it)
            ivAi.isVisible = it.smartScore
        }
        // Every emission of detailEntity rewrites the text fields and appends one label per
        // instrument.
        mViewModel.detailEntity.observe(this) {
            tv_file_name.text = it.name
            tv_name.text = it.name
            for (i in it.instrumentList) {
                TextView(this).also { view ->
                    view.setTextColor("#717388".toColor())
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    view.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // A fresh generated id is given to each label so the labels created in one
                    // pass have distinct ids.
                    view.id = View.generateViewId()
                    view.text = i
                    content_bg.addView(view)
                    instrument_flow.addView(view)
                }
            }
            tv_user.text = it.userName
            tv_page_number.text = it.pageCount.toString() + "页"
            // An unknown mode value makes fromValue return null, so the fallback label is shown.
            tv_mode.text = ModeEnum.fromValue(it.mode)?.showName ?: "无"
            // Difficulty 1, 2 or 3 picks a level label; any other value, such as 0, shows an empty
            // text.
            tv_difficulty.text = when(it.difficulty){
                1 -> "初级"
                2 -> "进阶"
                3 -> "高级"
                else -> ""
            }
            iv_instrument.load(it.coverUrl)
        }
        click_view_mark.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("extra_web_url", "https://base.example/blog/1yio3t7")
            })
        }
        iv_back.setOnClickListener {
            finish()
        }
        // ShareDialog receives both share functions as references and calls one with a flag for
        // the chosen target.
        iv_share.setOnClickListener {
            ShareDialog(this, ::shareWX, ::shareQQ).show()
        }
    }

    private fun shareWX(timeLine: Boolean) {
        // Runs in lifecycleScope so the share can wait on the suspending cover load and is
        // cancelled with the activity.
        lifecycleScope.launch {
            WXShare.shareWeb(url, name, "", getBitmap(), timeLine)
        }
    }

    private fun shareQQ(isQzone: Boolean) {
        lifecycleScope.launch {
            QQShare.shareWeb(this@LibraryDetailActivity, url, name, "", getBitmap(), isQzone)
        }
    }

    /**
     * Computed on each access, so it uses whatever detail the view model holds when the share
     * runs.
     */
    private val url: String
        get() {
            return Network.baseUrl + "/redirect/sharing/jump?MusicId=" + mViewModel.detailEntity.value?.id
        }

    /**
     * Before any detail has loaded, this is an empty string.
     */
    private val name: String
        get() {
            return mViewModel.detailEntity.value?.name ?: ""
        }

    // Loads the cover image and suspends until it has been decoded.
    private suspend fun getBitmap(): Bitmap {
        // Turns Coil's callback target into a suspension. The coroutine resumes once, from either
        // onSuccess or onError. A new ImageLoader is built for every call.
        return suspendCancellableCoroutine { continuation ->
            ImageLoader.Builder(this).build().enqueue(
                ImageRequest.Builder(this)
                    .data(mViewModel.detailEntity.value?.coverUrl)
                    .target(
                        object : Target {
                            // Placeholders are ignored, since only the final bitmap is needed.
                            override fun onStart(placeholder: Drawable?) {

                            }

                            override fun onSuccess(result: Drawable) {
                                val bitmap = (result as BitmapDrawable).bitmap
                                // On success the decoded cover is used; onError resumes with the
                                // app icon so sharing still proceeds.
                                continuation.resume(bitmap)
                            }

                            override fun onError(error: Drawable?) {
                                continuation.resume(BitmapFactory.decodeResource(resources, R.drawable.icon))
                            }
                        }
                    )
                    .build()
            )
        }
    }

}
