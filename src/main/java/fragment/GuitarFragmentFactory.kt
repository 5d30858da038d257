package fragment

import base.ScoreFragment
import com.dorrerix.konwrhythm.data.entity.GuitarEditorEntity
import com.dorrerix.konwrhythm.photo.UploadChannel

object GuitarFragmentFactory {
    /**
     * The upload form for a guitar-editor score. The app has no such form (its import flow takes
     * files only), so there is none and the caller reports the type as unsupported.
     */
    @Suppress("UNUSED_PARAMETER")
    fun newInstance(channel: UploadChannel, guitarEntity: GuitarEditorEntity): ScoreFragment? = null
}
