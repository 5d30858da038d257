package re

/**
 * Other apps whose install state is reported under their own name. No entry is known in this
 * tree: only the apps that AppInstallChecker lists itself are checked.
 */
enum class AppType(val packageName: String, val displayName: String) {
    ;

    companion object {
        fun find(packageName: String): AppType? = values().find { it.packageName == packageName }
    }
}
