// Stand-in for the ad platforms' state (an open ad dialog or landing page holds the splash):
// no ad SDK is linked, so nothing ever holds it.
package app.ui.dialog

object AdPlatformState {
  fun canFinish(): Boolean = true
}
