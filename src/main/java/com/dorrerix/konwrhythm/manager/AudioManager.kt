/*
 * Keeps one shared MediaRecorder that records microphone audio as AAC into an MPEG-4 file under
 * the context's record directory. prepareAudio builds the file path, creates the recorder and
 * starts it. stop, pause and resume act on whichever recorder is current. release stops and frees
 * that recorder, and cancel also deletes its file.
 */
package com.dorrerix.konwrhythm.manager

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import com.dorrerix.konwrhythm.utils.generateRecordFileName
import com.dorrerix.konwrhythm.utils.recordPath
import java.io.File

object AudioManager {
    /**MediaRecorder录音*/
    private var mMediaRecorder: MediaRecorder? = null
    /**是否已准备好录音*/
    private var isPrepared = false
    /**文件路径*/
    private var mCurrentFilePath = ""

    /**
     * @param context 上下文
     * @param name 用于生成录音文件名
     * @param wellPreparedListener 录音开始后的回调
     */
    fun prepareAudio(context: Context,name: String, wellPreparedListener: () -> Unit) {
        val dirPath = context.recordPath
        // Any exception from setup, prepare or start is swallowed, so the listener is not called
        // and isPrepared stays false. mCurrentFilePath may already hold the new path.
        try {
            //初始化并重置录音标记
            isPrepared = false
            //创建录音文件夹
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdir()
            }
            //获取文件名
            val fileName = generateRecordFileName(name)
            val file = File(dir, fileName)
            mCurrentFilePath = file.absolutePath
            //创建MediaRecorder
            mMediaRecorder = MediaRecorder().apply {
                setOutputFile(file.absolutePath)
                //设置音频源为麦克风
                setAudioSource(MediaRecorder.AudioSource.MIC)
                //设置音频输出格式为MPEG_4
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                //设置音频编码为AAC
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
            //准备
            mMediaRecorder?.prepare()
            //开始
            mMediaRecorder?.start()
            //录音已开始
            isPrepared = true
            //回调
            wellPreparedListener()
        } catch (e: Exception) {
        }
    }
    /**
     * 停止录音
     */
    fun stop(){
        try {
            mMediaRecorder?.stop()
        } catch (e: Exception) {
        }
    }
    /**
     * 释放资源
     */
    fun release() {
        try {
            // RuntimeException is caught, so release() still runs after stopping an idle recorder
            // or one that captured no data.
            mMediaRecorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        mMediaRecorder?.release()
    }

    /**
     * 取消
     */
    fun cancel() {
        // The recorder is released before the file is deleted. Clearing the path makes
        // getCurrentFilePath return an empty string afterwards.
        release()
        if (mCurrentFilePath.isNotEmpty()) {
            File(mCurrentFilePath).apply {
                delete()
            }
            mCurrentFilePath = ""
        }
    }

    /**
     * 获取文件路径
     */
    fun getCurrentFilePath(): String {
        return mCurrentFilePath
    }

    /**
     * 暂停
     */
    fun pause() {
        // Below API level N, pause does nothing and recording goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mMediaRecorder?.pause()
        }
    }

    /**
     * 恢复
     */
    fun resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mMediaRecorder?.resume()
        }
    }
}
