package report

import android.content.Context
import app.util.launchSafely
import app.util.showToast
import com.dorrerix.network.Network
import kotlinx.coroutines.MainScope

/** Reports a user's comment or reply to the server for review. */
object ReportHelper {
    enum class ReportType { comment, reply }

    fun report(context: Context, userId: String, type: ReportType, id: String) {
        MainScope().launchSafely {
            Network.postOnly("/comment/report", mapOf("userId" to userId, "type" to type.name, "id" to id))
            context.showToast("举报成功")
        }
    }
}
