/*
 * Searches device storage for PDF files and passes the paths it finds to AllPdfActivity. A button
 * click turns on loading and, after a post to that button, requests storage permissions through
 * PermissionX. If they are granted, a coroutine in lifecycleScope walks storage on the IO
 * dispatcher and collects PDF paths into the shared scannedPaths list. The paths are reduced to
 * one per file name, then either sent as an array extra or reported with a toast, and loading is
 * cleared.
 */
package com.dorrerix.konwrhythm.business.scan

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dorrerix.base.utils.isPdf
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import app.util.showToast as toast
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logI
import storage.StorageDirectories
import util.CoverPicker

class ScanFileActivity : BaseActivity(R.layout.activity_scan_file) {
    private val scannedPaths = mutableListOf<String>()
    private var scanJob: Job? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        topBar?.setTitle("导入乐谱", ContextCompat.getColor(this, R.color.scan_bg))
        findViewById<TextView>(R.id.btn_scan).setOnClickListener {
            isLoading = true
            findViewById<TextView>(R.id.btn_scan).post {
                scanWithPermissions()
            }
        }
    }

    private fun scanWithPermissions() {
        // A tap while a scan is running is refused, so two walks never append to scannedPaths at
        // the same time.
        if (scanJob?.isActive == true) {
            toast("正在扫描中, 请稍等片刻...")
            return
        }
        PermissionX.init(this)
            .permissions(
                CoverPicker.getStoragePermissions()
            ).onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启储存权限", "去设置")
            }.request { grantAllPermissions, _, _ ->
                if (grantAllPermissions) {
                    scanJob = lifecycleScope.launch {
                        startScan()
                    }
                } else {
                    isLoading = false
                }
            }
    }

    private suspend fun startScan() {
        var getFiles: List<String> = ArrayList()
        // getFiles is assigned inside this IO block and read after it returns on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            // 遍历目录下的所有 pdf 文件
            if (Build.VERSION.SDK_INT > 29) {
                for (dir in StorageDirectories.getDirectories()) {
                    scanDirectory(dir)
                }
            } else {
                scanDirectory(Environment.getExternalStorageDirectory())
            }
            // 去重
            val distinctPaths = ArrayList<String>()
            // add returns false for a name already seen, so /a/song.pdf and /b/song.pdf yield only
            // the path that comes first in walk order.
            val dataSize = HashSet<String>()
            for (path in scannedPaths) {
                val name = File(path).name
                if (!dataSize.add(name)) continue
                distinctPaths.add(path)
            }
            getFiles = distinctPaths
        }
        // Stops before any UI work if the scope was cancelled during the scan.
        if (!lifecycleScope.isActive) return
        logI("scan finish")
        if (getFiles.isNotEmpty()) {
            Intent(this@ScanFileActivity, AllPdfActivity::class.java).apply {
                putExtra("extra_pdf_array", getFiles.toTypedArray())
                startActivity(this)
            }
            // Clearing the list keeps a later scan from repeating these paths.
            scannedPaths.clear()
        } else {
            android.widget.Toast.makeText(this@ScanFileActivity, "没有找到乐谱文件", android.widget.Toast.LENGTH_SHORT).show()
        }
        isLoading = false
    }

    /**
     * Depth-first recursion: a null file or a null listing ends that branch. After cancellation,
     * each subdirectory call returns before it lists anything.
     */
    private fun scanDirectory(file: File?) {
        val files = file?.listFiles() ?: return
        if (!lifecycleScope.isActive) return
        files.forEach { f ->
            if (f.isDirectory) {
                scanDirectory(f.absoluteFile)
            } else {
                if (f.isPdf()) {
                    logI("pdf: ${f.name}")
                    scannedPaths.add(f.absolutePath)
                }
            }
        }
    }

}
