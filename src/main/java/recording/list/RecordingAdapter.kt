/*
 * Adapter for a list of practise recordings, where each row shows a duration, a relative time, a
 * name sized to fit the row, and a play button. Tapping play downloads the recording in a
 * main-scope coroutine and then starts, stops or switches one shared MediaPlayer. playingPath
 * holds the path of the file that is playing; it is set once the player is prepared and cleared on
 * completion or reset. bind compares it with each row's file to pick the pause or play icon, and
 * playingPosition tells resetPlayer which row to refresh.
 */
package recording.list

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.databinding.ItemMyRecordingBinding
import com.dorrerix.konwrhythm.record.entity.PractiseEntity
import kn.MainScope
import og.BaseAdapter
import og.BaseViewHolder
import practise.TimeFormatter
import practise.downloadPractise
import wg.PractiseFileStore
import app.util.TimeFormatUtil
import app.util.dimension
import app.util.launchSafely
import app.util.measureWidth
import app.util.screenWidth
import app.util.showCenteredToast
import java.io.File

class RecordingAdapter(
    private val context: Context,
    val clickMore: (PractiseEntity) -> Unit,
    private val loadMore: () -> Unit,
) : BaseAdapter() {

    /**
     * The last player created; it is released on reset or before another one starts.
     */
    private var player: MediaPlayer? = null
    /**
     * Row passed to the last playFile call; resetPlayer refreshes it so that its icon returns to
     * play.
     */
    private var playingPosition = 0
    /**
     * An empty string means no recording is playing.
     */
    private var playingPath = ""

    private val scope = MainScope()

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_my_recording
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return RecordingViewHolder(
            ItemMyRecordingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is RecordingViewHolder) {
            // Items in dataList are cast to PractiseEntity, so every item must be one.
            holder.bind(dataList[position] as PractiseEntity, position)
        }
    }

    override fun triggerLoadMore() {
        loadMore.invoke()
    }

    inner class RecordingViewHolder(override val viewBinding: ItemMyRecordingBinding) :
        BaseViewHolder(viewBinding) {

        // Durations that are not whole seconds are formatted as they are, whole ones in seconds.
        private fun formatDuration(duration: Int): String {
            // For example, 2500 is not a whole second and is passed as 2500, while 3000 is passed
            // as 3.
            return if (duration % 1000 != 0) {
                TimeFormatUtil.format(duration)
            } else {
                TimeFormatUtil.format(duration / 1000)
            }
        }

        fun bind(entity: PractiseEntity, position: Int) {
            val binding = viewBinding
            binding.tvLength.text = formatDuration(entity.duration.toInt())
            binding.tvTime.text = TimeFormatter.formatRelativeTime(entity.cts)
            // The name gets whatever width is left beside the paddings, icons and the length label.
            val wLength = measureWidth(binding.tvLength)
            val wScreen = screenWidth(this@RecordingAdapter.context)
            val wPadding = dimension(this@RecordingAdapter.context, R.dimen.dp16) * 3
            val wMarginIcon = dimension(this@RecordingAdapter.context, R.dimen.dp30) * 2
            val wMarginName = dimension(this@RecordingAdapter.context, R.dimen.dp12)
            val wMargin = dimension(this@RecordingAdapter.context, R.dimen.dp8)
            // For example, with a 1080 px screen, dimensions at 3x density (48, 90, 36, 24 px) and
            // a 100 px length label: 1080 − 144 − 180 − 36 − 24 − 100 = 596 px.
            val maxName = wScreen - wPadding - wMarginIcon - wMarginName - wMargin - wLength
            binding.tvName.maxWidth = maxName.toInt()

            binding.tvName.text = entity.name
            binding.ivMore.setOnClickListener {
                clickMore.invoke(entity)
            }
            binding.ivPlay.setOnClickListener {
                // The position is captured at bind time and later picks the row to refresh.
                playEntity(itemView.context, entity, position)
            }
            val file = PractiseFileStore.getFile(itemView.context, entity)
            // The row whose file path matches playingPath shows the pause icon.
            if (playingPath == file.absolutePath) {
                binding.ivPlay.setImageResource(R.drawable.recording_pause)
            } else {
                binding.ivPlay.setImageResource(R.drawable.recording_play)
            }
        }
    }


    // Starts the recording, stops it when it is the one playing, or switches to it.
    private fun playEntity(context: Context, entity: PractiseEntity, position: Int) {
        scope.launchSafely {
            // When the download yields no file, playback stays as it was.
            val file = downloadPractise(context, entity) ?: return@launchSafely
            // While a player is still preparing or has finished, playingPath is empty, so that
            // player is released before another one starts.
            if (playingPath.isEmpty()) {
                player?.release()
                playFile(file, position)
            } else {
                // Tapping the recording that is playing stops it without starting it again.
                if (playingPath == file.absolutePath) {
                    resetPlayer()
                } else {
                    resetPlayer()
                    playFile(file, position)
                }
            }
        }
    }

    private fun playFile(file: File, position: Int) {
        playingPosition = position
        // playingPosition is set before the existence check, so a later reset refreshes this row
        // even if it never played.
        if (!file.exists()) {
            (KnowrhythmApplication.instance).showCenteredToast("录音文件不存在")
            return
        }
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(file.inputStream().fd)
        // Preparation is asynchronous; playingPath stays unchanged until the prepared listener
        // starts playback.
        mediaPlayer.prepareAsync()
        mediaPlayer.setOnPreparedListener {
            it.start()
            playingPath = file.absolutePath
            notifyItemChanged(position)
        }
        mediaPlayer.setOnCompletionListener {
            // The finished player is not released here; the empty-path branch of playEntity
            // releases it before the next start.
            playingPath = ""
            notifyItemChanged(position)
        }
        player = mediaPlayer
    }

    private fun stopPlayer() {
        // With an empty path, the player is neither stopped nor released here.
        if (playingPath.isEmpty()) return
        player?.stop()
        player?.release()
    }

    private fun resetPlayer() {
        stopPlayer()
        playingPath = ""
        // Refreshes the row that was playing so that its icon switches back to play.
        notifyItemChanged(playingPosition)
    }
}
