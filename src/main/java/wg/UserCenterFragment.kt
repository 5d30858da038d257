/*
 * Builds the whole page once, in onCreateView, from the argument bundle: the user fills the
 * header, show_back decides the back button, and tab_position picks the starting tab after both
 * tabs are added. Nothing is fetched or refreshed later, so the page shows only what the bundle
 * held.
 */
package wg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.databinding.FragmentUserCenterBinding

/** A user's own page: avatar, name, motto, counts, and the scores / published tabs. */
class UserCenterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUserCenterBinding.inflate(inflater, container, false)
        val args = requireArguments()
        // With no user parcel the page falls back to a default UserEntity instead of failing.
        val user = args.getParcelable<UserEntity>("user_info") ?: UserEntity()
        with(binding) {
            ivOwnerAvatar.loadImage(user.avatar)
            tvOwnerName.text = user.name
            tvOwnerId.text = user.userId
            tvDescription.text = user.motto
            tvFollowerCount.text = user.followCount.toString()
            tvFansCount.text = user.fansCount.toString()
            tvLikesCount.text = user.likesTotal.toString()
            ivVip.visibility = if (user.aiVip) View.VISIBLE else View.GONE
            // When shown as its own screen, back finishes the whole host activity; when embedded,
            // the button is hidden.
            if (args.getBoolean("show_back")) {
                backBtn.setOnClickListener { requireActivity().finish() }
            } else {
                backBtn.visibility = View.GONE
            }
            tabLayout.addTab(tabLayout.newTab().setText("曲谱 ${user.scoreCount}"))
            tabLayout.addTab(tabLayout.newTab().setText("发布 ${user.publishCount}"))
            // A missing key gives -1. The range check means -1, or any index past the two tabs,
            // leaves the default selection: 1 selects the published tab and 5 selects nothing new.
            val tab = args.getInt("tab_position", -1)
            if (tab in 0 until tabLayout.tabCount) tabLayout.getTabAt(tab)?.select()
        }
        return binding.root
    }
}
