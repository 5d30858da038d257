/*
 * Shows the user's music scores in a list and sends taps either to a score viewer or to the import
 * flow. Activity-result launchers are registered in onCreate, before the adapter can fire a click.
 * The adapter is built lazily in initView and filled from the view model's musicScoreList
 * observer. Tapping a score launches the smart or PDF viewer, and a RESULT_OK return leads to
 * goFavorableComment. Importing goes through a dialog whose file option opens the system picker
 * and hands the chosen path to ImportMusicScoreActivity, while a RefreshHomeScoreEvent from the
 * event bus asks the view model to load data again.
 */
package com.dorrerix.konwrhythm.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.isGone
import com.dorrerix.base.utils.isPdf
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.adapter.MusicScoreAdapter
import com.dorrerix.konwrhythm.event.RefreshHomeScoreEvent
import com.dorrerix.konwrhythm.home.viewmodel.HomeViewModel
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.konwrhythm.business.score.pdf.PdfScoreActivity
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.konwrhythm.ui.ImportMusicScoreDialog
import com.dorrerix.konwrhythm.utils.UMengEvent
import upload2.UriUtils
import com.dorrerix.konwrhythm.utils.goFavorableComment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import mapper.toDataEntity
import source.PageSource

class ScoreFragment : ScoreChildFragment() {
    /**
     * Opens score detail screens; their result decides whether goFavorableComment runs.
     */
    internal lateinit var goDetailLauncherActivity: ActivityResultLauncher<Intent>
    /**
     * Opens the system file picker started by selectFile; its result handler starts the import.
     */
    private lateinit var selectFileLauncherActivity: ActivityResultLauncher<Intent>



    override val viewModel: HomeViewModel by viewModel()

    /**
     * Built on first access in initView; its click lambda uses goDetailLauncherActivity, which
     * onCreate has already set by then.
     */
    private val mAdapter by lazy {
        MusicScoreAdapter(
            ::clickImport, viewModel::edit, viewModel::select
        ) {
            // Smart scores open in SmartScoreActivity, everything else in the PDF viewer; both
            // receive the entity as the data entity they read, opened from the folder. A score the
            // user added has no library or folder copy: its own id stands for both.
            val score = it.toDataEntity().let { s -> if (s.userScoreId.isEmpty()) s.copy(userScoreId = s.id, libScoreId = s.libScoreId.ifEmpty { s.id }) else s }
            goDetailLauncherActivity.launch(if (it.smartScore) Intent(activity, SmartScoreActivity::class.java).apply {
                putExtra("EXTRA_ENTITY", score)
                PageSource.putTo(this, PageSource.folder)
            } else PdfScoreActivity.createIntent(requireContext(), score, PageSource.folder))
            UMengEvent("Score")
        }
    }
    /**
     * Both launchers must be registered here, because registerForActivityResult is only allowed
     * before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册文件选择器
        selectFileLauncherActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == -1) {
                // 这里处理用户选择的文件
                result.data?.data?.let { uri ->
                    // 用户选择的文件的 Uri
                    // 在这里处理选中的文件
                    Timber.d("selectfile uri: ${uri}")
                    // If the picked Uri cannot be resolved to a file path, nothing happens and no
                    // import starts.
                    UriUtils.getFileAbsolutePath(requireContext(), uri)?.let {

                        Timber.d("selectfile path: $it")
                        UMengEvent("File-Score")
                        // The import type is "File" for a PDF and "aiscore" for any other file.
                        ImportMusicScoreActivity.open(requireContext(), UploadChannel.USER_UPLOAD, it, if(File(it).isPdf()) "File" else "aiscore")
                        // Turns off the transition animation into the import screen.
                        requireActivity().overridePendingTransition(0,0)
                    }
                }
            }
        }
        goDetailLauncherActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK from the viewer prompts goFavorableComment; a cancel or back press
            // does nothing here.
            if (it.resultCode == Activity.RESULT_OK) {
                requireContext().goFavorableComment()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribes this fragment so that onEvent below receives RefreshHomeScoreEvent.
        registerEventBus()
        UMengEvent("Folder_page")



    }

    override fun initView() {
        super.initView()

        requireView().findViewById<RecyclerView>(R.id.recycler_view).let {
            it.adapter = mAdapter
        }

    }

    override fun initObserver() {
        super.initObserver()

        viewModel.musicScoreList.observe(viewLifecycleOwner) {
            // Makes the list visible if it is still hidden when data arrives, then hands the new
            // list to the adapter.
            if (requireView().findViewById<RecyclerView>(R.id.recycler_view).isGone()) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visible()
            }

            mAdapter.submitList(it)
        }
    }


    private fun selectFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Any MIME type can be picked, so every non-PDF file is tagged "aiscore" in the result
        // handler.
        intent.type = "*/*" // 可以根据需要设置要选择的文件类型

        selectFileLauncherActivity.launch(intent)
    }



    internal fun clickImport() {
        // Taps are ignored while the list is in edit mode; a null isEdit counts as not editing.
        if (viewModel.isEdit.value == true) return
        UMengEvent("AddScore")
        // The first callback opens the file picker; the second shows a one-button, left-aligned
        // dialog explaining how to open or share a pdf, MusicXml or MIDI file into the app.
        ImportMusicScoreDialog(requireContext(), {
            selectFile()
        }, {
            CommonConfirmDialog(
                requireContext(),
                "在手机文件中找到pdf、MusicXml、MIDI文件。可选择以下两种方式：\n" +
                        "1.点击后，使用\"懂音律\"打开。\n" +
                        "2.长按后点击分享，然后在下面的应用程序中选择\"懂音律\"",
                "知道了",
                showCancel = false,
                gravity = Gravity.START
            ).show()
        }).show()
    }

    /**
     * Delivered on the main thread, so getData is always called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeScoreEvent) {
        viewModel.getData()
    }
}
