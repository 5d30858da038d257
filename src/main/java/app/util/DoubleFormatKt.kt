package app.util

import java.text.DecimalFormat

/**
 *  Double格式化，固定保留两位小数
 *
 * @param digit 未使用
 * @return 格式化后的字符串
 */
fun Double.formatTwoDecimals(digit: Int) = DecimalFormat("#####0.00").format(this)
