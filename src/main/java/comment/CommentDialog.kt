/*
 * Inflates the shared comment layout and gives it to a CommentPanel that loads the current media's
 * comments once, when the view is created. Unlike CommentFragment, this dialog does not follow
 * later media changes.
 */
package comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorrerix.konwrhythm.databinding.FragmentMediaCommentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewmodel.PlayerViewModel

/** The comment panel of the media shown, as a bottom sheet in portrait. */
class CommentDialog : BottomSheetDialogFragment() {
    private val viewModel by activityViewModels<PlayerViewModel>()

    companion object {
        fun newInstance() = CommentDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMediaCommentBinding.inflate(inflater, container, false).also {
            // getCurrentInfo() is read only here, so the dialog keeps showing the media that was
            // current when it opened.
            CommentPanel(this, it).load(viewModel.getCurrentInfo())
        }.root
}
