package app.net

import app.config.AppConfig

object Urls {
    /** One-time OSS upload signer; the debug host switch picks the -d endpoint, as the other upload request builders do. */
    val MOCK: String
        get() = if (AppConfig.isHostDebug()) "https://base-d.upload.example/oss/sign/once" else "https://base.upload.example/oss/sign/once"
}
