package fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import base.ScoreFragment
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.konwrhythm.utils.isSupportType
import java.io.File

object FileFragmentFactory {
    /** The upload form for the score file at [filePath], picked through [channel]. */
    fun newInstance(channel: UploadChannel, filePath: String, umengPath: String): ScoreFragment =
        FileScoreFragment().apply {
            arguments = bundleOf("channel" to channel.ordinal, "file_path" to filePath, "umeng_path" to umengPath)
        }
}

/** Hands the picked file on to the import form (cover, name, upload) and closes the host screen once that form opens. */
class FileScoreFragment : ScoreFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val args = requireArguments()
        val filePath = args.getString("file_path").orEmpty()
        ImportMusicScoreActivity.open(
            requireActivity(),
            UploadChannel.values()[args.getInt("channel")],
            filePath,
            args.getString("umeng_path").orEmpty(),
        )
        // An unsupported file gets open()'s dialog on this screen instead, so it stays up
        if (File(filePath).isSupportType()) requireActivity().finish()
    }
}
