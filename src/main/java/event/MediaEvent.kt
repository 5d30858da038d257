package event

import com.dorrerix.konwrhythm.data.entity.MediaInfo

/** Posted on the EventBus when a media of the user changes: [MediaAction.CREATE] once it is published. */
data class MediaEvent(val media: MediaInfo, val action: MediaAction)

enum class MediaAction { CREATE }
