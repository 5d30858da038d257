package service

import event.RedDotEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/** The user's feedback: opening it marks the replies read for every screen that shows its red dot. */
object FeedbackService {
    suspend fun submit() = withContext(Dispatchers.Main) {
        EventBus.getDefault().post(RedDotEvent(RedDotEvent.Type.FEEDBACK, false))
    }
}
