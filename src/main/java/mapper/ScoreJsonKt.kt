package mapper

import app.util.MoshiProvider
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity

/** The score as the JSON the Flutter pages read (Moshi's generated adapter). */
fun MusicScoreEntity.toJson(): String =
    MoshiProvider.createMoshi().adapter(MusicScoreEntity::class.java).toJson(this)
