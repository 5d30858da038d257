package wg

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dorrerix.konwrhythm.data.entity.UserEntity
import source.PageSource

object GuitarFragmentFactory {

    /** The user-centre page of [user]; [tabPosition] -1 keeps the first tab, [showBack] shows the back button. */
    @Suppress("UNUSED_PARAMETER")
    fun create(user: UserEntity, tabPosition: Int, showBack: Boolean, parentSource: PageSource): Fragment =
        UserCenterFragment().apply {
            arguments = bundleOf("user_info" to user, "tab_position" to tabPosition, "show_back" to showBack)
        }
}
