package repository

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.business.score.profile.PdfProfile

/** Each PDF score's local settings (marker, page, tempo), kept as JSON in BaseValue per score id. */
object PdfProfileRepository {
    private fun key(scoreId: String) = "pdf_profile_$scoreId"

    fun getPdfProfile(scoreId: String): PdfProfile =
        BaseValue[key(scoreId), ""].takeIf { it.isNotEmpty() }?.let { MoshiUtil.fromJson<PdfProfile>(it) } ?: PdfProfile()

    fun savePdfProfile(scoreId: String, update: PdfProfile.() -> Unit) {
        BaseValue.save(key(scoreId), MoshiUtil.toJson(getPdfProfile(scoreId).apply(update)))
    }
}
