/*
 * Builds a notification from a NotificationDetails. On API 26 and later it first creates the
 * channel when no channel with that id exists. It then sets the app icon, the title and the body.
 */
package com.talralin.flutterlocalnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talralin.flutterlocalnotifications.models.NotificationDetails;

public class FlutterLocalNotificationsPlugin {

    /**
     * Static and package-private, so callers in this package pass the context. The details' id is
     * not read here.
     */
    static Notification createNotification(Context context, NotificationDetails notificationDetails) {
        // From API 26 a notification shows only on an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // A channel is created only when missing, so a later call with a different channelName
            // never renames an existing channel.
            if (notificationManager.getNotificationChannel(notificationDetails.channelId) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(notificationDetails.channelId,
                        notificationDetails.channelName, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // The builder gets the same channel id, so the notification goes to the channel ensured
        // above. Its small icon is the application's icon resource.
        return new NotificationCompat.Builder(context, notificationDetails.channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(notificationDetails.title)
                .setContentText(notificationDetails.body)
                .build();
    }
}
