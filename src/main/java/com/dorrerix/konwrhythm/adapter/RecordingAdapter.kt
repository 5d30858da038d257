/*
 * Lists recordings and plays one at a time through a single MediaPlayer held by the adapter.
 * mPlayPath is the shared state: it holds the absolute path of the file now playing and is empty
 * otherwise, and bind uses it to pick the pause or play icon. A tap on play goes through
 * clickRecording, which starts, stops or switches playback. play sets the path only once the
 * player is prepared, stop and natural completion clear it, and each change refreshes every row.
 */
package com.dorrerix.konwrhythm.adapter

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.getScreenW
import com.dorrerix.base.utils.measureAndGetWidth
import com.dorrerix.base.utils.toPx
import com.dorrerix.konwrhythm.utils.TimeUtils as TimeUtil
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.db.RecordEntity
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.getRecordFileName
import com.dorrerix.konwrhythm.utils.toTimeStr
import kotlinx.android.synthetic.main.item_my_recording.view.*
import timber.log.Timber
import java.io.File
import java.io.FileInputStream

/**
 * 录制的音频adapter
 */
internal class RecordingAdapter(private val context: Context, val clickMore: (RecordEntity) -> Unit = { _ -> })
    : ListAdapter<RecordEntity, RecordingAdapter.ViewHolder>(RECORDING_COMPARATOR) {

    // At most one player is held; play releases the current one before creating the next.
    private var mMediaPlayer: MediaPlayer? = null
    // Stays empty while a new player is still preparing, so a second tap then goes to play again
    // and replaces that player.
    private var mPlayPath = ""

    companion object {
        /**
         * Both checks compare only id, so a changed entry with the same id is not rebound by the
         * diff; the play icon is refreshed through notifyDataSetChanged instead.
         */
        private val RECORDING_COMPARATOR = object : DiffUtil.ItemCallback<RecordEntity>() {
            override fun areItemsTheSame(oldItem: RecordEntity, newItem: RecordEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RecordEntity, newItem: RecordEntity): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: RecordEntity) {
            val file = File(entity.path)
            val context = itemView.context
            Timber.d("record duration:${entity.duration}")
            // duration is treated as milliseconds, e.g. 65000 becomes 65 seconds for secToTime.
            itemView.tv_length.text = TimeUtil.secToTime(entity.duration / 1000)
            itemView.tv_time.text = entity.cts.toTimeStr()

            // 名称最大宽度：屏幕宽度减去边距、按钮和时长文字所占宽度
            val w = itemView.tv_length.measureAndGetWidth()
            // tv_length already holds its new text here, so w is its current width and the name
            // gets whatever room remains.
            val maxW = getScreenW(context) - context.toPx(R.dimen.dp16) * 3 -
                    context.toPx(R.dimen.dp30) * 2 - context.toPx(R.dimen.dp12) -
                    context.toPx(R.dimen.dp8) - w

            itemView.tv_name.maxWidth = maxW.toInt()
            itemView.tv_name.text = file.getRecordFileName()

            itemView.iv_more.setOnClickListener {
                clickMore(entity)
                UMengEvent(context, "MyVoice-More")
            }
            itemView.iv_play.setOnClickListener {
                clickRecording(file)
            }
            // Rows compare absolute paths, matching the value stored in play.
            if (mPlayPath == file.absolutePath) {
                itemView.iv_play.setImageResource(R.drawable.recording_pause)
            } else {
                itemView.iv_play.setImageResource(R.drawable.recording_play)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_recording, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // With nothing playing this file starts; tapping the playing file stops it; any other file
    // stops the current one and then starts this one.
    internal fun clickRecording(file: File) {
        if (mPlayPath.isEmpty()) {
            play(file)
        } else if (mPlayPath == file.absolutePath) {
            stop()
        } else {
            stop()
            play(file)
        }
    }

    private fun play(file: File) {
        UMengEvent(context, "MyVoice-Play")
        release()
        mMediaPlayer = MediaPlayer().apply {
            setDataSource(FileInputStream(file).fd)
            prepareAsync()
            // Playback starts and the path is recorded only after preparation, so the pause icon
            // appears when the audio begins.
            setOnPreparedListener {
                it.start()
                mPlayPath = file.absolutePath
                notifyDataSetChanged()
            }
            // On natural completion the path is cleared and the player is released here.
            setOnCompletionListener {
                it.release()
                // Only clears the field if it still points at this player.
                if (mMediaPlayer === it) mMediaPlayer = null
                mPlayPath = ""
                notifyDataSetChanged()
            }
        }
    }

    fun release() {
        // Stops only when something is playing; a player that is still preparing is released
        // without being stopped.
        mMediaPlayer?.apply {
            if (mPlayPath.isNotEmpty()) stop()
            release()
        }
        // Null afterwards, so a second release does nothing.
        mMediaPlayer = null
    }

    private fun stop() {
        UMengEvent(context, "MyVoice-Stop")
        // Release must come before clearing the path, since release skips stopping the player once
        // the path is empty.
        release()
        mPlayPath = ""
        // Full refresh resets whichever row showed the pause icon.
        notifyDataSetChanged()
    }
}
