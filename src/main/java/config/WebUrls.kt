package config

import com.dorrerix.konwrhythm.base.Constants

/** Web pages that the settings screen opens. */
object WebUrls {
    /** The score-creator certification page on the BASE platform. */
    fun certification(): String = "${Constants.BASE_HOST}/certification"

    fun feedback(): String = Constants.FEEDBACK_URL
}
