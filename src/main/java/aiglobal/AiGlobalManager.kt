package aiglobal

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.business.score.profile.AiGlobal

/** The smart score page's global settings (paging mode, double page), kept as JSON in BaseValue. */
object AiGlobalManager {
    private const val KEY = "ai_global"

    fun getAiGlobal(): AiGlobal =
        BaseValue[KEY, ""].takeIf { it.isNotEmpty() }?.let { MoshiUtil.fromJson<AiGlobal>(it) } ?: AiGlobal()

    fun saveAiGlobal(update: AiGlobal.() -> Unit) {
        BaseValue.save(KEY, MoshiUtil.toJson(getAiGlobal().apply(update)))
    }
}
