package store

import com.dorrerix.konwrhythm.data.entity.GuitarEditorEntity

/** Holds the full guitar score being uploaded, content included, which is too large for an Intent. */
object GuitarEntityStore {
    var entity: GuitarEditorEntity? = null
        private set

    fun save(entity: GuitarEditorEntity) {
        this.entity = entity
    }
}
