package backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.android.FlutterFragment

/** Back on a screen that holds a Flutter page goes to the page (as the score screens hand it on). */
class BackPressCallback(private val activity: FragmentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.supportFragmentManager.fragments.filterIsInstance<FlutterFragment>().lastOrNull()?.onBackPressed()
            ?: activity.finish()
    }
}
