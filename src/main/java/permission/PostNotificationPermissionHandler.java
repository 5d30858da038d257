/*
 * A startup task that, on API 33 and later, asks for the notification-posting runtime permission
 * from the activity currently tracked as in front. It does nothing on older versions or when no
 * activity is tracked. Before the request is made with request code 0, the push token is uploaded
 * and the helper is prepared.
 */
package permission;

import android.app.Activity;
import android.os.Build;

import compat.PermissionCompat;

import lifecycle.ActivityTracker;

import notification.NotificationHelper;

import app.startup.AppStartReporter;

import tasks.TaskChain;

public final class PostNotificationPermissionHandler implements TaskChain.Task {
    @Override
    public void execute() {
        if (Build.VERSION.SDK_INT >= 33) {
            Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
            if (activity != null) {
                AppStartReporter.INSTANCE.uploadPushToken(activity);
                NotificationHelper.INSTANCE.onBeforeRequest(activity);
                PermissionCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
            }
        }
    }
}
