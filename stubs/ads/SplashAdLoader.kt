// Stand-in for the GDT/TT splash ad loader: no ad SDK is linked, so every load ends with "no ad"
// (the listener's dismiss, which moves on to the next platform) and no ad is ever shown.
package ads

import android.app.Activity
import android.view.ViewGroup
import com.dorrerix.base.ad.SplashAdListener

class SplashAdLoader(
  activity: Activity,
  placementId: String,
  container: ViewGroup,
  private val listener: SplashAdListener
) {
  fun init() = listener.onDismiss()

  fun prepare() = listener.onDismiss()
}
