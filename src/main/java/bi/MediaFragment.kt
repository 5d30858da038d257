package bi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.net.toUri
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.business.upload.entrance.UploadEntranceModel
import com.dorrerix.konwrhythm.business.upload.media.UploadMediaActivity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.databinding.FragmentMediaEntranceBinding
import kotlinx.coroutines.launch

/**
 * The upload entrance's media page: the user's practice recordings (of [score] when one is given)
 * and the newest videos on the phone; a picked one is published through [UploadMediaActivity].
 */
class MediaFragment : Fragment() {

    private val model: UploadEntranceModel by viewModels()

    private var binding: FragmentMediaEntranceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMediaEntranceBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        @Suppress("DEPRECATION")
        model.musicScore = arguments?.getParcelable(KEY_SCORE)
        binding.practiseItems.layoutManager = LinearLayoutManager(view.context)
        binding.scrollView.layoutManager = LinearLayoutManager(view.context)
        viewLifecycleOwner.lifecycleScope.launch {
            model.state.collect { state ->
                val practises = (state as? UploadEntranceModel.DataState.Success)?.list.orEmpty()
                binding.practiseItems.adapter = NameListAdapter(practises.map { it.name }) {
                    val practise = practises[it]
                    publish(UploadService.MediaMeta(0, 0, practise.duration, UploadService.UploadType.PRACTISE, practise.soundRecordingUrl.toUri()))
                }
            }
        }
        model.mediaLiveData.observe(viewLifecycleOwner) { medias ->
            binding.scrollView.adapter = NameListAdapter(medias.map { it.uri.lastPathSegment.orEmpty() }) {
                val media = medias[it]
                publish(UploadService.MediaMeta(0, 0, media.duration.toLong(), media.mediaType, media.uri))
            }
        }
        model.getPractiseList()
        model.getMediaStoreData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A picked recording or video goes to the publishing screen, with the score the entrance was opened for. */
    private fun publish(meta: UploadService.MediaMeta) = UploadMediaActivity.start(requireContext(), meta, model.musicScore)

    /** The popup is shown again: the lists are read anew. */
    fun onPopupShow() {
        if (binding == null) return
        model.getPractiseList()
        model.getMediaStoreData()
    }

    /** The popup closed: a recording that plays stops. */
    fun onPopupDismiss() {
        model.stopPlayback()
    }

    companion object {
        private const val KEY_SCORE = "score"

        fun create(score: MusicScoreEntity?) = MediaFragment().apply {
            arguments = bundleOf(KEY_SCORE to score)
        }
    }
}
