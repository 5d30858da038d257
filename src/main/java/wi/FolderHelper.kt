package wi

import android.content.Context
import com.dorrerix.konwrhythm.event.RefreshHomeScoreEvent
import org.greenrobot.eventbus.EventBus

/** The user's score folder (the home screen's scores tab). */
object FolderHelper {
    /** Has the folder list reload. */
    fun refresh(context: Context) {
        EventBus.getDefault().post(RefreshHomeScoreEvent())
    }
}
