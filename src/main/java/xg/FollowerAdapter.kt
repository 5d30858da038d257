/*
 * Drives a two-page follower pager. Each page is a FollowListFragment whose arguments carry the
 * user's id and a fans flag. The fragment fetches its list from the follow or fans endpoint when
 * its view is created and on pull-to-refresh. It hands the whole list to UserAdapter and shows the
 * empty or error view as needed. Each row's follow button comes from the user's followed and fans
 * flags.
 */
package xg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrerix.konwrhythm.base.BaseFragment
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.databinding.FragmentFollowBinding
import com.dorrerix.konwrhythm.databinding.ItemPersonalFollowerBinding
import com.dorrerix.network.Network
import kotlinx.coroutines.launch

/** The follower screen's two pages for [user]: page 0 the users they follow, page 1 their fans. */
class FollowerAdapter(private val user: UserEntity, activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = FollowListFragment().apply {
        arguments = Bundle().apply {
            putString(FollowListFragment.KEY_USER_ID, user.userId)
            // Only position 0 is the follows list; any other position is fans.
            putBoolean(FollowListFragment.KEY_FANS, position != 0)
        }
    }
}

/** One page of users (follows or fans) of a user, loaded from the server; pull to reload. */
class FollowListFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by load, so load must not run before the view exists.
     */
    private lateinit var binding: FragmentFollowBinding
    /**
     * Kept across view recreations, so a recreated view shows the previous list until load
     * replaces it.
     */
    private val adapter = UserAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        val fans = requireArguments().getBoolean(KEY_FANS)
        // Tied to the view's lifecycle, so a load still running when the view is destroyed is
        // cancelled. A refresh during a load starts a second one, and whichever finishes last sets
        // the list.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val users = Network.getList<UserEntity>(
                    if (fans) "/user/fans/list" else "/user/follow/list",
                    mapOf("userId" to requireArguments().getString(KEY_USER_ID))
                )
                // The whole list is replaced and redrawn, with no paging or diffing.
                adapter.users = users
                adapter.notifyDataSetChanged()
                // An empty result shows the empty view with a fans- or follows-specific message; a
                // non-empty one hides it.
                binding.errorView.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
                if (users.isEmpty()) binding.errorView.showEmpty(if (fans) "还没有粉丝" else "还没有关注", false) {}
            } catch (e: Exception) {
                // On any failure the previous list stays in the adapter under the error view,
                // whose retry runs load again.
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.showError { load() }
            }
            // Reached after either branch, so the refresh spinner stops on success and on failure.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * users and notifyDataSetChanged must change together, as load does them.
     */
    class UserAdapter : RecyclerView.Adapter<UserAdapter.Holder>() {
        var users: List<UserEntity> = emptyList()

        class Holder(val binding: ItemPersonalFollowerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemPersonalFollowerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.binding.avatar.loadImage(user.avatar)
            holder.binding.nameText.text = user.name
            holder.binding.descText.text = user.motto
            // followed: I follow them; fans: they follow me.
            when {
                // Mutual is checked first, because a user with both flags would otherwise match
                // the followed-only case.
                user.followed && user.fans -> holder.binding.followButton.showMutual()
                user.followed -> holder.binding.followButton.showFollowed()
                user.fans -> holder.binding.followButton.showFollowBack()
                else -> holder.binding.followButton.showFollow()
            }
        }
    }

    companion object {
        const val KEY_USER_ID = "userId"
        const val KEY_FANS = "fans"
    }
}
