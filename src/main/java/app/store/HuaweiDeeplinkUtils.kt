package app.store

/**
 * Huawei AppGallery ids of the apps that the market jump opens by id. No entry is known in this
 * tree: fromPackageName then gives null and the AppGallery link carries no id.
 */
enum class HuaweiDeeplinkUtils(val pkgName: String, private val galleryId: String) {
    ;

    fun appGalleryId(): String = galleryId

    companion object {
        fun fromPackageName(pkgName: String): HuaweiDeeplinkUtils? = values().find { it.pkgName == pkgName }
    }
}
