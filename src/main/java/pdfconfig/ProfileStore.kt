package pdfconfig

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.business.score.profile.PdfGlobal
import com.dorrerix.konwrhythm.business.score.profile.PdfProfile

/**
 * PDF reading settings, kept as JSON in BaseValue: one PdfProfile per score (page, marks, metronome)
 * under "pdf_profile_<score id>", and one PdfGlobal for all scores (paging mode, single page). Read
 * on every call, so changes written elsewhere under the same keys are seen.
 */
object ProfileStore {
    private const val KEY_PROFILE = "pdf_profile_"
    private const val KEY_GLOBAL = "pdf_global"

    fun get(scoreId: String): PdfProfile = read(KEY_PROFILE + scoreId) ?: PdfProfile()

    /** Changes the score's profile and stores it. */
    fun update(scoreId: String, block: PdfProfile.() -> Unit) {
        BaseValue.save(KEY_PROFILE + scoreId, MoshiUtil.toJson(get(scoreId).apply(block)))
    }

    fun settings(): PdfGlobal = read(KEY_GLOBAL) ?: PdfGlobal()

    /** Changes the global settings and stores them. */
    fun save(block: PdfGlobal.() -> Unit) {
        BaseValue.save(KEY_GLOBAL, MoshiUtil.toJson(settings().apply(block)))
    }

    // A missing or unreadable entry gives null, so the defaults are used.
    private inline fun <reified T> read(key: String): T? {
        val json = BaseValue[key, ""]
        return if (json.isEmpty()) null else runCatching { MoshiUtil.fromJson<T>(json) }.getOrNull()
    }
}
