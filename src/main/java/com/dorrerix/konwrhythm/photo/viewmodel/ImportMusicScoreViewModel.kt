/*
 * Validates the details of an imported music score and registers it with the server, with PDFs and
 * other files taking different paths. Setting filePath to an existing file starts a background
 * read of its page count, which the PDF path later sends. Other files are uploaded first, and the
 * upload response supplies the file name, URL, format and version for the add request. A PDF is
 * registered under a fresh random name, then recorded in local storage under that same name. Both
 * paths clear isLoading on error or success and fire addSuccess once; deleteCache empties the
 * cache directory separately.
 */
package com.dorrerix.konwrhythm.photo.viewmodel

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.SingleLiveEvent
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.isPdf
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.ModeEnum
import com.dorrerix.konwrhythm.entity.AddMusicScoreEntity
import com.dorrerix.konwrhythm.event.RefreshHomeScoreEvent
import com.dorrerix.konwrhythm.mine.viewmodel.InstrumentBaseViewModel
import com.dorrerix.konwrhythm.storage.MusicScoreStorage
import com.dorrerix.network.Network
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.util.UUID

class ImportMusicScoreViewModel(private val context: Context, private val storage : MusicScoreStorage) : InstrumentBaseViewModel() {

    /**
     * Set only by the background PdfRenderer read started from filePath, so it stays 0 until that
     * read finishes.
     */
    private var mPageCount = 0
    var filePath: String? = null
        set(value) {
            // Null or missing paths are ignored and the previous value is kept.
            if (value != null && File(value).exists()) {
                field = value
                viewModelScope.launchSafe(Dispatchers.IO) {
                    PdfRenderer(
                        ParcelFileDescriptor.open(
                            File(value),
                            ParcelFileDescriptor.MODE_READ_ONLY
                        )
                    ).use { renderer ->
                        mPageCount = renderer.pageCount
                        Timber.d("mPageCount: $mPageCount")
                    }
                }
            }
        }
    val difficulty = MutableLiveData<Int>()
    val musicName = MutableLiveData<String>()
    val addSuccess = SingleLiveEvent<Any?>()
    val mode = MutableLiveData(ModeEnum.C_MAJOR)
    var coverUrl: String = ""
    val audit = MutableLiveData(true)
    var uploadChannel: Int = 0

    init {
        getInstrument(2)
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, file path, instrument
     * selection, then difficulty.
     */
    fun addMusicScore() {
        if (musicName.value.isNullOrBlank()) {
            context.centerToast("请完善乐谱信息")
            return
        }
        if (filePath.isNullOrEmpty()) {
            context.centerToast("文件生成失败")
            return
        }
        if (selectInstrumentList.value.isNullOrEmpty()) {
            context.centerToast("请选择乐器")
            return
        }
        if (difficulty.value == null) {
            context.centerToast("请选择乐谱难度")
            return
        }
        // Set before branching; each path's onError resets it so the spinner cannot stick after a
        // failure.
        isLoading.value = true
        filePath?.let {
            val file = File(it)
            if (file.isPdf()) {
                addPdf(it)
            } else {
                addOther(it)
            }
        }
    }

    private fun addOther(it: String) {
        viewModelScope.launchSafe(
            onError = {
                isLoading.value = false
            }
        ) {
            // The file must be uploaded before the add request, because the request reuses fields
            // from this response.
            val musicScoreUrl: AddMusicScoreEntity = Network.upload("/smartscore/upload", File(it))
            Timber.d("uploadxml $musicScoreUrl")
            val map = hashMapOf<String, Any?>()
            map["audit"] = audit.value
            map["fileName"] = musicScoreUrl.fileName
            map["name"] = musicName.value
            map["instrumentList"] =
                getInstrumentJSONArray()
            map["mode"] = mode.value?.code
            map["uploadChannel"] = uploadChannel
            map["musicScoreUrl"] = musicScoreUrl.musicScoreUrl
            map["format"] = musicScoreUrl.format
            map["version"] = musicScoreUrl.version
            // The cover key is left out entirely when no cover URL has been set.
            if (coverUrl.isNotEmpty()) {
                map["coverUrl"] = coverUrl
            }

            val addMusicScoreEntity: AddMusicScoreEntity = Network.post("/musicscore/add", map)
            isLoading.value = false
            EventBus.getDefault().post(RefreshHomeScoreEvent())
            addSuccess.call()
        }
    }

    private fun addPdf(it: String) {
        // Generated once, outside the coroutine, so the name sent to the server matches the key
        // later given to storage.
        val fileName = UUID.randomUUID().toString()
        viewModelScope.launchSafe(
            onError = {
                isLoading.value = false
            }
        ) {
            val map = hashMapOf<String, Any?>()
            map["audit"] = audit.value
            map["fileName"] = fileName
            map["name"] = musicName.value
            map["mode"] = mode.value?.code
            map["instrumentList"] =
                getInstrumentJSONArray()

            // Page count comes from the filePath setter's background read.
            map["pageCount"] = mPageCount
            map["uploadChannel"] = uploadChannel
            if (coverUrl.isNotEmpty()) {
                map["coverUrl"] = coverUrl
            }
            val addMusicScoreEntity: AddMusicScoreEntity = Network.post("/musicscore/add", map)
            Timber.d("addMusicScore: ${addMusicScoreEntity.id}")
            isLoading.value = false
            // Runs only after the post succeeds; a failed post goes to onError and nothing is
            // stored.
            storage.add(fileName, it)
            addSuccess.call()
        }
    }

    /**
     * The callback runs after deletion whatever deleteDir returns.
     */
    fun deleteCache(context: Context, callback: (() -> Unit)) {
        viewModelScope.launchSafe {
            deleteDir(context.cacheDir)
            callback.invoke()
        }
    }

    /**
     * Deletes depth-first and stops at the first failure. For example, with a file a and a folder
     * b holding c, it deletes a, then c, then b, then dir itself.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // A null listing is treated as an empty directory.
            val children = dir.list() ?: emptyArray()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // A null dir returns false; a plain file skips the loop and is deleted directly.
        return dir?.delete() ?: false
    }

}
