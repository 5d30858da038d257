package comment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.databinding.FragmentMediaCommentBinding
import viewmodel.PlayerViewModel

/** The comment panel beside the media in landscape: follows the media the list shows. */
class CommentFragment : Fragment(R.layout.fragment_media_comment) {
    private val viewModel by activityViewModels<PlayerViewModel>()
    private var panel: CommentPanel? = null

    companion object {
        fun newInstance() = CommentFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val panel = CommentPanel(this, FragmentMediaCommentBinding.bind(view))
        this.panel = panel
        viewModel.currentMedia.observe(viewLifecycleOwner) { panel.load(it) }
    }

    /** The panel stays beside the media; only the editor's keyboard goes. */
    fun dismissPanel() {
        panel?.hideKeyboard()
    }
}
