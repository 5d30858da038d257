/*
 * Fills its list with the names of the scores fetched from /musicscore/list, once, each time the
 * view is created.
 */
package bi

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.launchSafely
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.network.Network

/** The upload entrance's score page: the scores in the user's folder, by name. */
class ScoreListFragment : Fragment(R.layout.fragment_upload_score_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.scoreList)
        list.layoutManager = LinearLayoutManager(view.context)
        // The request runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. A failure goes to the empty onError handler, and the list then has no adapter
        // and stays blank.
        viewLifecycleOwner.lifecycleScope.launchSafely(onError = {}) {
            list.adapter = NameListAdapter(Network.getList<MusicScoreEntity>("/musicscore/list").map { it.name })
        }
    }

    companion object {
        fun create() = ScoreListFragment()
    }
}
