/*
 * A fragment whose only view is an ImageView showing a cover decoded from a local file path. The
 * mode, bottom-offset and mute setters store their value and apply it to the view or player if one
 * exists. onViewCreated applies the stored values again, so settings made before the view exists
 * or across view re-creation still take effect.
 */
package video

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import source.PageSource
import viewmodel.PlayerViewModel

/**
 * The media being published, as its cover: the one it came with or the one chosen later. The page's
 * shared player (its PlayerViewModel) holds the media; muting sets that player's volume to 0.
 */
class VideoPreviewFragment : Fragment() {

    enum class UiStyle { PURE }

    private var coverView: ImageView? = null
    private var fullMode = true
    private var bottomOffset = 0f
    private var muted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).also { coverView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val media = requireArguments().getParcelable<MediaInfo>(KEY_MEDIA)
        // The cover from the arguments is drawn only when its path is non-empty. A path given to
        // setCover before the view exists is not kept.
        media?.headImg?.takeIf { it.isNotEmpty() }?.let { setCover(it) }
        setFullMode(fullMode)
        setBottomOffset(bottomOffset)
        setVideoMuted(muted)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes the setters only store their values until a new view is
        // created.
        coverView = null
    }

    fun setVideoMuted(muted: Boolean) {
        this.muted = muted
        // Without an attached activity only the flag is kept. onViewCreated applies it later.
        val host = activity ?: return
        ViewModelProvider(host)[PlayerViewModel::class.java].setVolume(if (muted) 0f else 1f)
    }

    /** Full mode fills the frame (cropped); otherwise the whole cover fits in. */
    fun setFullMode(full: Boolean) {
        fullMode = full
        // CENTER_CROP fills the view and cuts the overflow, while FIT_CENTER shows the whole
        // image, letterboxed.
        coverView?.scaleType = if (full) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    }

    fun setBottomOffset(offset: Float) {
        bottomOffset = offset
        // The offset is truncated to whole pixels, so 12.7 gives a bottom padding of 12. The other
        // paddings are kept.
        coverView?.run { setPadding(paddingLeft, paddingTop, paddingRight, offset.toInt()) }
    }

    fun setCover(path: String) {
        coverView?.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    companion object {
        private const val KEY_MEDIA = "media"

        fun newInstance(media: MediaInfo, requestId: String, style: UiStyle, source: PageSource) = VideoPreviewFragment().apply {
            // The style and source are stored by their enum names, not as enum values.
            arguments = bundleOf(KEY_MEDIA to media, "requestId" to requestId, "uiStyle" to style.name, "source" to source.name)
        }
    }
}
