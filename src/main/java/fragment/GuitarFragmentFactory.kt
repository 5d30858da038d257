package fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import base.ScoreFragment
import com.dorrerix.konwrhythm.data.entity.GuitarEditorEntity
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import store.GuitarEntityStore
import java.io.File

object GuitarFragmentFactory {
    /** The upload form for the guitar editor's score [guitarEntity] (its content is in [GuitarEntityStore]). */
    fun newInstance(channel: UploadChannel, guitarEntity: GuitarEditorEntity): ScoreFragment =
        GuitarScoreFragment().apply {
            arguments = bundleOf("channel" to channel.ordinal, "guitar" to guitarEntity)
        }
}

/**
 * Writes the guitar editor's score (MusicXML, the smart-score format that the import uploads) into a
 * file named after the song and hands it on to the import form, as [FileScoreFragment] does for a
 * picked file; closes the host screen once that form opens.
 */
class GuitarScoreFragment : ScoreFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val entity = GuitarEntityStore.entity ?: args.getParcelable<GuitarEditorEntity>("guitar")!!
        val file = File(requireContext().cacheDir, "${entity.musicName.ifEmpty { "guitar" }.replace(Regex("[\\\\/:*?\"<>|\\u0000]"), "_")}.xml")
        file.writeText(entity.content)
        ImportMusicScoreActivity.open(requireActivity(), UploadChannel.values()[args.getInt("channel")], file.path, "guitar")
        requireActivity().finish()
    }
}
