/*
 * Wraps NotificationManager.notify for code keyed "com.bumptech.glide", logging the call and
 * posting the notification only when NotificationsBridge.isNotificationsEnabled allows that key.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;

import com.safedk.android.utils.Logger;

public class GlideNotificationsBridge {

    public GlideNotificationsBridge() {
    }

    public static void notificationManagerNotify(NotificationManager targetInstance, String tag, int id, Notification notification) {
        Logger.d("GlideNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/GlideNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;Ljava/lang/String;ILandroid/app/Notification;)V");
        // When the key is disabled the notification is dropped with no error, so the caller cannot
        // tell it was never posted.
        if (NotificationsBridge.isNotificationsEnabled("com.bumptech.glide")) {
            targetInstance.notify(tag, id, notification);
        }
    }

}
