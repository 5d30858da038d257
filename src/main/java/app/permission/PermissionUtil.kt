/*
 * Runs a runtime-permission request flow for an Activity. It filters out granted permissions,
 * groups the rest by display label, and handles one group at a time: either an explanation dialog
 * shown alongside the system prompt, or a go-to-settings prompt for permissions the system will no
 * longer ask about. All progress lives in this singleton's fields (callbacks, reason, pending
 * list, groups), so only one request is tracked at a time. The host Activity must forward
 * onRequestPermissionsResult and onActivityResult here. Each of those re-enters requestNext until
 * every pending permission is granted or one step fails, and the coroutine wrappers turn the two
 * callbacks into a Boolean.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dialog.ConfirmDialog
import dialog.ExplainDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger as Log2
import qk.SettingsHandler

/**
 * Held as a singleton, so a second request started before the first ends overwrites the stored
 * callbacks and pending list.
 */
object PermissionUtil {


    /**
     * 权限操作成功的回掉
     */
    private var successCallback: (() -> Unit?)? = null


    /**
     * 权限操作失败的回掉，如用户拒绝
     */
    private var failedCallback: (() -> Unit?)? = null

    /**
     * 详情设置Dialog的Message handle自定义
     */
    private var settingsHandler: SettingsHandler? = null


    /**
     * 在API要求申请的权限和用户显示的说明名称映射
     */
    private val permissionMap: Map<String, String> = mapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.RECORD_AUDIO to "麦克风",

        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",

        Manifest.permission.READ_MEDIA_IMAGES to "照片和视频",
        Manifest.permission.READ_MEDIA_VIDEO to "照片和视频",

        Manifest.permission.BLUETOOTH to "蓝牙",
        Manifest.permission.BLUETOOTH_SCAN to "蓝牙",
        Manifest.permission.BLUETOOTH_ADVERTISE to "蓝牙",
        Manifest.permission.BLUETOOTH_CONNECT to "蓝牙",

        Manifest.permission.ACCESS_MEDIA_LOCATION to "位置信息",

        Manifest.permission.ACCESS_FINE_LOCATION to "定位",
        Manifest.permission.ACCESS_COARSE_LOCATION to "定位",

        Manifest.permission.ACCESS_BACKGROUND_LOCATION to "后台定位",

        Manifest.permission.POST_NOTIFICATIONS to "通知",

        Manifest.permission.SYSTEM_ALERT_WINDOW to "悬浮窗",
        Manifest.permission.CALL_PHONE to "打电话",
        Manifest.permission.READ_CONTACTS to "通讯录"
    )

    /**
     * 申请权限的说明，在说明Dialog和前往设置Dialog中显示
     */
    private var reason: String = ""

    /**
     * When false, any permission that needs a trip to system settings ends the request with
     * failure instead of showing the go-to-settings prompt.
     */
    private var showSettingsDialog: Boolean = true

    /**
     * 分组，分解在详情设置Dialog和申请权限的父Dialog显示
     */
    private var groupedPermissions: MutableMap<String, MutableList<String>> = mutableMapOf()

    /**
     * pending 本次待申请的权限
     */
    private var pendingPermissions: MutableList<String> = mutableListOf()

    /**
     * @param function 需要权限的功能名称，拼接成申请权限原因
     */
    fun requestPermissions(
        activity: Activity,
        function: String,
        permissions: List<String>,
        showSettingsDialog: Boolean = true,
        settingsHandler: SettingsHandler? = null,

        failed: () -> Unit = {},
        success: () -> Unit
    ) {
        // Builds the reason by appending the fixed suffix to the feature name, e.g. function "X"
        // gives "X需要开启以下权限才能正常使用".
        requestWithReason(
            activity,
            function + "需要开启以下权限才能正常使用",
            permissions,
            showSettingsDialog,
            settingsHandler,
            failed,
            success
        )
    }

    /**
     * @param reason 申请权限原因
     * @param permissions 本次申请权限列表
     * @param showSettingsDialog 当权限被用户拒绝后，再次请求申请权限，是否显示前往设置界面的询问提示框
     * @param settingsHandler 调用方自己处理显示询问提示框
     */
    fun requestWithReason(
        activity: Activity,
        reason: String,
        permissions: List<String>,
        showSettingsDialog: Boolean = true,
        settingsHandler: SettingsHandler? = null,

        failed: () -> Unit = {},
        success: () -> Unit
    ) {

        Log2.error("testccc   requestWithReason:" + reason)

        // Callbacks are stored first so the early exits below can report through invokeSuccess and
        // failedPermission.
        failedCallback = failed
        successCallback = success

        val notGranted = filterUngranted(activity, permissions)
        // Nothing to ask for: success fires at once and no dialog is shown; an empty permissions
        // list also lands here.
        if (notGranted.isEmpty()) {
            invokeSuccess()
            return
        }
        // An empty reason fails the request only when something is actually missing.
        if (reason.isEmpty()) {
            Log2.error("PermissionUtil error: reason is empty")
            failedPermission()
            return
        }

        // Every missing permission must have a label in permissionMap, because grouping and both
        // dialogs look the label up; a single unknown one fails the whole request before any
        // prompt.
        val unregistered = mutableListOf<String>()
        notGranted.forEach { permission ->
            if (permissionMap[permission] == null) {
                unregistered.add(permission)
            }
        }
        if (unregistered.isNotEmpty()) {
            Log2.error("PermissionUtil error: ${unregistered.joinToString()} is not registered in the permissionMap")
            failedPermission()
            return
        }

        // The pending list is replaced, not merged, with the still-missing permissions.
        pendingPermissions.clear()
        pendingPermissions.addAll(notGranted)

        this.reason = reason
        this.showSettingsDialog = showSettingsDialog
        this.settingsHandler = settingsHandler

        /**
         * 轮询处理所有权限
         */
        requestNext(activity)

    }

    /**
     * Same suffixing as requestPermissions, but suspends until the flow reports an outcome.
     */
    suspend fun requestPermissionsByCoroutine(
        activity: Activity,
        reason: String,
        permissions: List<String>,
        showSettingsDialog: Boolean = true,
        settingsHandler: SettingsHandler? = null
    ): Boolean {
        return requestWithReasonByCoroutine(
            activity,
            reason + "需要开启以下权限才能正常使用",
            permissions,
            showSettingsDialog,
            settingsHandler
        )
    }

    suspend fun requestWithReasonByCoroutine(
        activity: Activity,
        reason: String,
        permissions: List<String>,
        showSettingsDialog: Boolean,
        settingsHandler: SettingsHandler?
    ): Boolean {
        // Resumes with true on success and false on failure. The continuation is resumed only from
        // those callbacks, so if neither fires (an interrupted system prompt, or another request
        // replacing the callbacks) the caller stays suspended until cancelled.
        return suspendCancellableCoroutine { continuation ->

            PermissionUtil.requestWithReason(
                activity,
                reason,
                permissions,
                showSettingsDialog,
                settingsHandler,

                failed = {
                    // 回调时打断挂起
                    continuation.resume(false)
                }
            ) {
                continuation.resume(true)
            }

        }
    }


    /**
     * 从系统设置页面返回后，继续处理剩余的权限
     */

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the settings screen opened by goSetting uses this code; requestNext re-checks
        // grants, so whatever the user changed there is picked up.
        if (requestCode == REQUEST_CODE_SETTING) {
            // Both callbacks are non-null only while a request is in progress; failedPermission
            // and invokeSuccess each clear one, so results arriving after the outcome are ignored.
            if (successCallback != null && failedCallback != null) {
                requestNext(activity)
            }
        }
    }

    /**
     * 接收系统权限申请的结果
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_CALLBACK) {
            if (successCallback != null && failedCallback != null) {
                // The platform can deliver empty arrays when the request is interrupted; the flow
                // then stops here with no callback.
                if (permissions.isEmpty() || grantResults.isEmpty()) {
                    return
                }
                // Closes the explanation dialog shown together with the system prompt.
                dialog?.cancel()
                val permanentlyDenied = mutableListOf<String>()
                grantResults.forEachIndexed { index, result ->
                    val permission = permissions[index]
                    if (result == PackageManager.PERMISSION_DENIED) {
                        // With firstAsk true this is true when the system would not show a
                        // rationale, which is treated as permanently denied and collected for
                        // settings. A plain denial, where the system would still show a rationale,
                        // makes this false and fails the whole request.
                        if (!shouldShowRationale(activity, permission, true)) {
                            failedPermission()
                            // Because forEachIndexed is inline, this return leaves
                            // onRequestPermissionsResult itself, so later results in the same
                            // batch are not examined.
                            return
                        }
                        permanentlyDenied.add(permission)
                    } else {
                        if (!isGranted(permission, activity)) {
                            Log2.error("PermissionUtil error: " + permission + " onRequestPermissionsResult is PERMISSION_GRANTED, but isGranted == false")
                        }
                        // Granted permissions leave pending so requestNext moves on to the next
                        // group.
                        pendingPermissions.remove(permission)
                    }
                }
                // Only permissions the system will no longer prompt for are offered through
                // settings; with none, the loop continues with the next group.
                if (permanentlyDenied.isNotEmpty()) {
                    showGoSettingDialog(activity, permanentlyDenied)
                } else {
                    requestNext(activity)
                }
            }
        }
    }


    /**
     * 轮询请求权限
     */
    private fun requestNext(activity: Activity) {
        // regroupPending drops permissions granted since the last step; when none remain the
        // request succeeds.
        if (regroupPending(activity)) {
            invokeSuccess()
            return
        }
        // Pending is non-empty here. The first pending permission picks the group, and the whole
        // group is handled together: with pending [READ_MEDIA_IMAGES, CAMERA, READ_MEDIA_VIDEO]
        // the group is "照片和视频" = [READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
        val nextKey = pendingPermissions.first()
        val title = permissionMap[nextKey]
        // The !! holds because requestWithReason rejected any permission without a label, so every
        // pending one was grouped.
        val permissionList = groupedPermissions[title]!!
        // With firstAsk false, shouldShowRationale is true only for SYSTEM_ALERT_WINDOW, or
        // POST_NOTIFICATIONS below API 33, and such groups are routed to system settings; every
        // other group goes to the runtime prompt.
        val firstDeniedPermission = permissionList.find {
            shouldShowRationale(activity, it, false)
        }
        if (firstDeniedPermission != null) {
            showGoSettingDialog(activity, permissionList)
        } else {
            showRequestDialog(activity, permissionList)
        }
    }


    /**
     * 申请权限时显示的权限使用说明Dialog
     */
    private var dialog: ExplainDialog? = null

    /**
     * 提示前往系统设置手动开启权限，或交给settingsHandler处理
     */
    private fun showGoSettingDialog(activity: Activity, permissions: List<String>) {
        Log2.debug("PermissionUtil showGoSettingDialog " + permissions.joinToString())


        if (!showSettingsDialog) {
            failedPermission()
            return
        }
        val title = permissionMap[permissions.first()]
        val handler = settingsHandler
        // A custom handler receives the permissions plus a failure callback and a callback that
        // opens settings, and decides what to show.
        if (handler != null) {
            handler.handle(permissions, activity, { failedPermission() }, { ds, act ->
                goSetting(ds, act)
            })
        } else {
            // The message is the stored reason, a settings hint, and the group label followed by
            // 权限.
            val message = "$reason，您需要去应用程序设置当中手动开启\n\n$title" + "权限"
            // Dismissing ends the request with failure; confirming opens settings, and the flow
            // resumes in onActivityResult.
            val confirmDialog = ConfirmDialog(activity,
                content = message,
                title = "去设置",
                containerGravity = android.view.Gravity.START or android.view.Gravity.CENTER_HORIZONTAL,
                dismiss = {
                    failedPermission()
                },
                onConfirm = {
                    goSetting(permissions, activity)
                })
            confirmDialog.show()
        }

    }

    /**
     * 显示权限使用说明Dialog，并向系统申请权限
     */
    private fun showRequestDialog(activity: Activity, permissions: List<String>) {
        Log2.debug("PermissionUtil showRequestDialog " + permissions.joinToString())
        val title = permissionMap[permissions.first()]
        // The explanation dialog is kept in the dialog field so onRequestPermissionsResult and
        // failedPermission can cancel it.
        val dialog = ExplainDialog(activity, "$title" + "权限使用说明", reason)
        dialog.show()
        this.dialog = dialog
        // The result arrives in the Activity's onRequestPermissionsResult, which must pass it on
        // here with this request code.
        activity.requestPermissions(permissions.toTypedArray(), REQUEST_CODE_CALLBACK)
    }


    /**
     * Clearing failedCallback makes failure fire at most once and stops the result handlers from
     * continuing the loop.
     */
    private fun failedPermission() {
        dialog?.cancel()
        failedCallback?.invoke()
        failedCallback = null
    }

    /**
     * Clearing successCallback likewise makes success fire once and blocks the result handlers
     * afterwards.
     */
    private fun invokeSuccess() {
        successCallback?.invoke()
        successCallback = null
    }

    // 刷新pending中未授权的权限，并重新分组，全部已授权时返回true
    private fun regroupPending(activity: Activity): Boolean {
        // Re-checks every pending permission and replaces the list. Grouping is rebuilt from
        // scratch, so a group shrinks as its members get granted.
        pendingPermissions = filterUngranted(activity, pendingPermissions).toMutableList()
        if (pendingPermissions.isEmpty()) {
            return true
        }
        groupedPermissions.clear()
        pendingPermissions.forEach {
            permissionMap[it]?.let { title ->
                groupedPermissions.getOrPut(title) { mutableListOf() }.add(it)
            }
        }
        return false
    }


    private fun filterUngranted(activity: Activity, permissions: List<String>): List<String> {
        val notGranted = mutableListOf<String>()
        permissions.forEach {
            if (!isGranted(it, activity)) {
                notGranted.add(it)
            }
        }
        return notGranted
    }

    private fun goSetting(permissions: List<String>, activity: Activity) {
        try {
            // The overlay permission has its own settings screen, chosen whenever it is in the
            // group.
            val intent = if (permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            } else {
                // Notifications on API 26+ open the app's notification settings; anything else
                // opens the app details page.
                val settingIntent = if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
                    }
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settingIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                }
                // The package extra is added on API 26+ and the package: URI always, so either
                // screen targets this app.
                settingIntent.setData(Uri.parse("package:" + activity.packageName))
                settingIntent
            }
            activity.startActivityForResult(intent, REQUEST_CODE_SETTING)
        } catch (e: ActivityNotFoundException) {
            // If the chosen screen is not available, falls back to the app details page with the
            // same request code.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.parse("package:" + activity.packageName))
            activity.startActivityForResult(intent, REQUEST_CODE_SETTING)
        }

    }

    private fun isGranted(permission: String, activity: Activity): Boolean {
        // Overlay and notification access are not ordinary runtime grants, so each is checked
        // through its own API; everything else uses checkSelfPermission.
        return if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            Settings.canDrawOverlays(activity)
        } else if (permission == Manifest.permission.POST_NOTIFICATIONS) {
            NotificationManagerCompat.from(activity).areNotificationsEnabled()
        } else {
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * @param activity Activity
     * @param permission 申请的某一个权限
     * @param firstAsk 是否是第一次申请，还是被拒绝后到这里之中
     */
    private fun shouldShowRationale(
        activity: Activity,
        permission: String,
        firstAsk: Boolean
    ): Boolean {
        // These two special cases return true regardless of firstAsk, so they always end up on the
        // settings path.
        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            // 系统window悬浮窗，默认可以显示
            return true
        }
        if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // 13 以下，默认显示通知
            return true
        }
        // With firstAsk false this is always false; with firstAsk true it is true only when the
        // system would not show a rationale.
        return firstAsk && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }


    /**
     * Request codes matched in onActivityResult (settings screen) and onRequestPermissionsResult
     * (system prompt).
     */
    private const val REQUEST_CODE_SETTING = 112
    private const val REQUEST_CODE_CALLBACK = 111

}
