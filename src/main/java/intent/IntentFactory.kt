package intent

import android.content.Intent

object IntentFactory {
    /** The intent made fit to start an activity from outside one (a service): in a new task. */
    fun create(intent: Intent): Intent = Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
