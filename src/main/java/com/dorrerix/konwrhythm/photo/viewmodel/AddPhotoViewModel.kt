/*
 * Keeps the picked photos for a pager, with a header entry fixed at index 0, plus the selected
 * page index. The editing methods move currentPosition together with picList, and gen passes every
 * entry but the header to the repository to build the PDF.
 */
package com.dorrerix.konwrhythm.photo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrerix.konwrhythm.entity.PictureGalleryEntity
import com.dorrerix.konwrhythm.repository.PhotoPdfRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPhotoViewModel(private val pdfRespo: PhotoPdfRepository) : ViewModel() {

    /**
     * 第0项是header占位页卡，
     * 内容页卡是从占位页卡+1开始，即page1的index是1
     */
    var picList = MutableLiveData<List<PictureGalleryEntity>>(listOf())
    var currentPosition = MutableLiveData<Int>(0)

    init {
        val new = picList.value?.toMutableList()
        new?.add(PictureGalleryEntity("header"))
        new?.let {
            picList.value = it
        }
    }

    /**
     * Inserts the files in order right after the current page and selects the first one; e.g. at
     * position 0, two files land at 1 and 2, the position becomes 1 and callback gets 2.
     */
    fun addList(filePaths: List<String>, callback: (Int) -> Unit) {
        picList.value?.let {
            var new = it.toMutableList()
            var index = currentPosition.value!!
            var i = index + 1
            filePaths.forEach { filePath ->
                new.add(++index, PictureGalleryEntity(filePath))
            }
            picList.value = new
            currentPosition.value = i
            callback(++i)
        }
    }

    fun delete(pos: Int) {
        picList.value?.let {
            val new = it.toMutableList()
            // This return leaves delete itself, since let is inline; index 0 is the header.
            if (new.size == 0 || pos == 0) return

            // Removes the page at currentPosition, not at pos; pos only decides whether to step
            // back.
            new.removeAt(currentPosition.value!!)
            //position不变，list缩短，相当于向前滑动一个
            picList.value = new
            //position超过最后一页了，就要后退一格
            if (currentPosition.value!! - pos == 0) {
                // E.g. [header, a, b] at position 2: removing b leaves size 2, so the position
                // drops to 1.
                if (currentPosition.value == new.size) {
                    currentPosition.value = currentPosition.value!!- 1
                }
            }
        }
    }

    fun setPosition(pos: Int) {
        if (pos > picList.value!!.size - 1)
            currentPosition.value = picList.value!!.size - 1
        else currentPosition.value = pos
    }

    fun next() {
        currentPosition.value = currentPosition.value?.plus(1)
    }

    /**
     * 返回PDF路径
     */
    suspend fun gen(): String = withContext(Dispatchers.IO) {
        // subList(1, size) drops the header.
        pdfRespo.genPdf(picList.value!!.subList(1, picList.value!!.size))
    }

    /**
     * 复制一份列表重新赋值，触发刷新
     */
    fun update() {
        // A new list instance makes observers fire with unchanged contents.
        picList.value = picList.value?.toMutableList()
    }

    companion object {
        fun provideFactory(pdfRespo: PhotoPdfRepository) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AddPhotoViewModel(pdfRespo) as T
        }
    }


}
