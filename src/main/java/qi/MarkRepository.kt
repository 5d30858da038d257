package qi

import android.graphics.Bitmap
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.data.entity.MarkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import bitmap.saveToFile
import java.io.File

/** A score's marks, one entry per page, under the same keys as the older MarkStorage. */
object MarkRepository {
    private fun key(id: String, page: Int) = "mark-$id-$page"

    fun get(id: String, page: Int): MarkEntity? {
        val mark = BaseValue[key(id, page), ""]
        return if (mark.isNotEmpty()) MoshiUtil.toObject(mark, MarkEntity::class.java) else null
    }

    /** An empty mark removes its entry, so get returns null for it. */
    fun save(id: String, page: Int, mark: MarkEntity) {
        if (mark.isEmpty()) {
            BaseValue.removeValueForKey(key(id, page))
        } else {
            BaseValue.save(key(id, page), MoshiUtil.toJsonString(mark, MarkEntity::class.java))
        }
    }

    /** The page drawn with its marks, kept as one PNG per page in the marks folder. */
    suspend fun saveBitmap(id: String, page: Int, bitmap: Bitmap) = withContext(Dispatchers.IO) {
        bitmap.saveToFile(File(MarkEntity().markDir, "${key(id, page)}.png"))
    }
}
