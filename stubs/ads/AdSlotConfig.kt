// Stand-in for the ad SDKs' placement (slot) ids: no ad SDK is linked, so no platform has one.
package ads

object AdSlotConfig {
  fun getPlatformId(platform: AdPlatform): String? = null
}
