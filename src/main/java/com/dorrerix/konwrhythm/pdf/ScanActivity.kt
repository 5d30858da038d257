/*
 * Lets the user search external storage for PDF files. Tapping the scan card sets isLoading. Once
 * both storage permissions are granted, a single background thread walks the storage root
 * recursively and collects the absolute paths of files ending in .pdf. The UI thread then either
 * shows a toast when nothing was found or opens AllPdfActivity with the paths as a string array
 * extra, and clears isLoading in both cases. mFileList is the shared buffer between the walk and
 * the hand-off, and the executor is shut down in onDestroy.
 */
package com.dorrerix.konwrhythm.pdf

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import timber.log.Timber
import java.io.File
import java.util.concurrent.Executors

class ScanActivity : BaseActivity(R.layout.activity_scan) {


    /**
     * Paths found by the current scan. It is filled and read only on the executor thread, and the
     * UI thread sees only a copied array.
     */
    private val mFileList = mutableListOf<String>()

    /**
     * There is a single worker thread, so a second tap queues its scan behind the first instead of
     * running it concurrently on the same list.
     */
    private val mScanExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBarMarginTop(findViewById<View>(R.id.title_layout))
        }.init()

        //初始化控件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<CardView>(R.id.btn_scan).setOnClickListener {
            isLoading = true
            // Posting defers the scan until after this frame, so the loading state set above can
            // be drawn before the file walk starts.
            findViewById<CardView>(R.id.btn_scan).post {
                scanWithPermissions()
            }
        }
    }

    override fun onDestroy() {
        // After shutdown, a running or queued scan can still finish but no new one is accepted.
        // The isDestroyed check in startScan handles a result that arrives late.
        mScanExecutor.shutdown()
        super.onDestroy()
    }

    internal fun scanWithPermissions() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启储存权限", "去设置")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Only called when every requested permission is granted; on denial the
                    // loading state is reset.
                    startScan()
                } else {
                    // Any denied permission ends the attempt without scanning, which clears the
                    // loading state set by the tap.
                    isLoading = false
                }
            }
    }

    private fun startScan() {
        // The storage root is read on the calling thread before the walk moves to the executor.
        val sdFile: File = Environment.getExternalStorageDirectory()
        mScanExecutor.execute {
            scan(sdFile)
            Timber.d("scan finish")
            // Cleared after copying to an array, so a later scan does not return duplicates
            // from this one.
            val pdfArray = mFileList.toTypedArray()
            mFileList.clear()
            runOnUiThread {
                // The walk can outlast the activity, so its result is discarded once the activity
                // is destroyed.
                if (isDestroyed) return@runOnUiThread
                if (pdfArray.isEmpty()) {
                    Toast.makeText(this, "没有找到pdf文件", Toast.LENGTH_SHORT).show()
                } else {
                    startActivity(
                        Intent(this, AllPdfActivity::class.java)
                            .putExtra("extra_pdf_array", pdfArray)
                    )
                }
                isLoading = false
            }
        }
    }

    /**
     * 1.获取SD卡上的所有文件
     * 2.遍历所有文件
     * 3.判断是否pdf文件
     */
    private fun scan(dir: File) {
        // listFiles returns null for unreadable folders or non-directories, so those are skipped
        // without error.
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    // 如果是文件夹，采用递归逐个判断
                    scan(file.absoluteFile)
                } else if (file.isFile && isPdf(file)) {
                    Timber.d("pdf: ${file.name}")
                    mFileList.add(file.absolutePath)
                }
            }
        }
    }

    /**
     * 判断文件格式是否是.pdf格式
     */
    private fun isPdf(file: File): Boolean {
        // The match is case-sensitive, so a file named SCORE.PDF is not collected.
        return file.name.endsWith(".pdf")
    }
}
