/*
 * The three ad events that AdReportUtil.report writes to the log.
 */
package ads

/**
 * 广告上报事件
 */
enum class AdReportState {
  SUCCESS,
  CLICK,
  CLOSE
}
