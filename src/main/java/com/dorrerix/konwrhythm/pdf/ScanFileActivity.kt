/*
 * Lets the user search external storage for files accepted by isSupportType and opens
 * AllPdfActivity with the paths found. A tap on the scan button sets isLoading and posts
 * scanWithPermissions. Once PermissionX reports every requested permission granted, startScan
 * walks the storage tree through scan, which fills mFileList. Paths whose file name was already
 * seen are dropped before the array is sent as the extra_pdf_array extra.
 */
package com.dorrerix.konwrhythm.pdf

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.permissionx.guolindev.PermissionX
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.utils.isSupportType
import timber.log.Timber
import java.io.File

class ScanFileActivity : BaseActivity(R.layout.activity_scan) {

    private val mFileList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topBar?.setTitle("导入乐谱", ContextCompat.getColor(this, R.color.white))

        findViewById<TextView>(R.id.btn_scan).setOnClickListener {
            isLoading = true
            // Posting runs the permission request later from the UI thread's queue, not inside the
            // click callback itself.
            findViewById<TextView>(R.id.btn_scan).post {
                scanWithPermissions()
            }
        }
    }

    private fun scanWithPermissions() {
        PermissionX.init(this)
            .permissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启储存权限",
                    "去设置"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Scanning starts only when every requested permission is granted.
                    startScan()
                }
            }
    }

    private fun startScan() {
        val rootDir = Environment.getExternalStorageDirectory()
        scan(rootDir)

        Timber.d("scan finish")

        // Dedupe by file name, not by path: for /a/x.pdf then /b/x.pdf, HashSet.add returns false
        // for the second x.pdf, so only /a/x.pdf is kept.
        val nameSet = HashSet<String>()
        val result = mutableListOf<String>()
        mFileList.forEach {
            val ret = nameSet.add(File(it).name)
            if (ret) {
                result.add(it)
            }
        }

        if (result.isEmpty()) {
            Toast.makeText(this, "没有找到乐谱文件", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(this, AllPdfActivity::class.java)
            intent.putExtra("extra_pdf_array", result.toTypedArray())
            startActivity(intent)
            // Clearing after launch keeps the next scan from adding these paths again.
            mFileList.clear()
        }

        isLoading = false

    }

    /**
     * 扫描文件
     */
    private fun scan(dir: File) {
        // listFiles gives null for a directory it cannot read, and the safe call then skips that
        // directory.
        dir.listFiles()?.apply {
            forEach {
                if (it.isDirectory) {
                    scan(it.absoluteFile)
                } else {
                    if (it.isSupportType()) {
                        Timber.d("pdf: ${it.name}")
                        mFileList.add(it.absolutePath)
                    }
                }
            }
        }
    }
}
