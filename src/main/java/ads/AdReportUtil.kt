/*
 * Logs each ad event as one line with the platform, id, title and link given at construction.
 */
package ads

import logging.Logger

/**
 * 广告事件上报：记下平台、物料 id 和链接。
 */
class AdReportUtil(
  private val platform: String,
  private val id: String = "",
  private val title: String = "",
  private val url: String = ""
) {
  /**
   * Other fields stay empty.
   */
  constructor(platform: AdPlatform) : this(platform.platformCode)

  fun report(state: AdReportState) {
    Logger.i("ad report $state platform: $platform id: $id title: $title url: $url")
  }
}
