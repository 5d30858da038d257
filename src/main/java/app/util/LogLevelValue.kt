package app.util

/**
 * 语言类型，value 是保存的值；DEFAULT 表示跟随系统语言
 */
enum class LogLevelValue(val value: String) {
    DEFAULT("default"),
    ZH("zh"),
    EN("en")
}
