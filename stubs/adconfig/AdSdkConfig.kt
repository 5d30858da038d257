// Stand-in for the ad SDKs' app keys: no ad SDK is linked, so no platform has a key.
package adconfig

import ads.AdPlatform

object AdSdkConfig {
  fun appKey(platform: AdPlatform): String? = null
}
