/*
 * Request bundles an upload type, a login flag and a context.
 */
package permission

import android.content.Context
import upload.UploadType

sealed class PermissionPrompt {
    class Request(val type: UploadType, val needLogin: Boolean, val context: Context) : PermissionPrompt()
}
