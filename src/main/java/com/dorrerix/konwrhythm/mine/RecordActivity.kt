/*
 * Shows the user's saved recordings from RecordViewModel in a list, and LiveData observers drive
 * the rows, the empty-state text and the refresh spinner. Pulling to refresh asks the view model
 * to reload. Each row's "more" action opens a dialog that can share the recording's file through a
 * chooser after storage permissions are granted, or delete it after a confirmation.
 */
package com.dorrerix.konwrhythm.mine

import android.Manifest
import android.content.Intent
import com.dorrerix.base.fileprovider.FileProviderUtil
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.permissionx.guolindev.PermissionX
import com.dorrerix.base.BaseColor
import com.dorrerix.base.ui.CommonConfirmDialog
import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.adapter.RecordingAdapter
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.db.RecordEntity
import com.dorrerix.konwrhythm.mine.viewmodel.RecordViewModel
import com.dorrerix.konwrhythm.ui.RecordingMoreDialog
import com.dorrerix.konwrhythm.utils.UMengEvent
import kotlinx.android.synthetic.main.activity_record.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class RecordActivity : BaseActivity(R.layout.activity_record) {

    val mViewModel: RecordViewModel by viewModel()
    /**
     * Lazy, so the adapter is built on first use in initView; each row's more action calls back
     * into clickMore.
     */
    private val mAdapter by lazy {
        RecordingAdapter(this, ::clickMore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView() {
        topBar?.setTitle("我的录音", ContextCompat.getColor(this, R.color.white))
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter
        // The spinner is only switched off through the isLoading observer below, so getData is
        // expected to update that value.
        refresh_layout.setOnRefreshListener {
            mViewModel.getData()
        }
        refresh_layout.setColorSchemeColors(BaseColor.colorAccent)
    }

    private fun initObserver() {
        // All three observers are tied to this activity's lifecycle and stop delivering after it
        // is destroyed.
        mViewModel.recordList.observe(this) {
            mAdapter.submitList(it)
        }
        mViewModel.noData1.observe(this) {
            tv_no_data.setVisible(it)
        }
        mViewModel.isLoading.observe(this) {
            refresh_layout.isRefreshing = it
        }
    }


    private fun shareVoice(entity: RecordEntity) {
        UMengEvent(this, "ShareVoice")
        // Sharing happens only when every requested permission is granted; otherwise the request
        // ends silently, apart from the settings prompt for permissions that must be enabled by
        // hand.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动储存权限", "去设置")
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The recording path is turned into a URI through FileProviderUtil so the
                        // receiving app can open the file.
                        putExtra(Intent.EXTRA_STREAM, FileProviderUtil.getUriForFile(this@RecordActivity, File(entity.path)))
                        type = "audio/*"
                    }
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
    }

    fun clickMore(entity: RecordEntity) {
        // The first callback shares the recording; the second asks for confirmation before
        // deleting it.
        RecordingMoreDialog(this, { shareVoice(entity) }, {
            UMengEvent(this, "DeleteVoice")
            CommonConfirmDialog(this, "确定删除该录音吗？") {
                mViewModel.delete(entity)
            }.show()
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter once the activity is destroyed.
        mAdapter.release()
    }
}
