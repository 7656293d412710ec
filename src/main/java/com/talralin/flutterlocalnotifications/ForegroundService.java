/*
 * Runs a started Android service that reads its start parameter from the launching intent and
 * builds the notification through the plugin. It then goes foreground under that notification's id
 * and returns the start mode the caller asked for.
 */
package com.talralin.flutterlocalnotifications;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;

public class ForegroundService extends Service {

    /**
     * ORs the type flags into one mask, so 1 and 8 give 9. The list must not be empty, because
     * get(0) throws on an empty list.
     */
    private static int combineForegroundServiceTypes(ArrayList<Integer> foregroundServiceTypes) {
        int result = foregroundServiceTypes.get(0);
        for (int i = 1; i < foregroundServiceTypes.size(); i++) {
            result |= foregroundServiceTypes.get(i);
        }
        return result;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A sticky service restarted after its process was killed gets no intent, so there is no
        // notification to show: it stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        final ForegroundServiceStartParameter startParameter =
                (ForegroundServiceStartParameter) intent.getSerializableExtra(ForegroundServiceStartParameter.EXTRA_KEY);

        final Notification notification =
                FlutterLocalNotificationsPlugin.createNotification(this, startParameter.notificationDetails);
        // The three-argument startForeground exists only from API 29 (Q). A null type list or an
        // older device uses the two-argument form.
        if (startParameter.foregroundServiceTypes != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(startParameter.notificationDetails.id, notification,
                    combineForegroundServiceTypes(startParameter.foregroundServiceTypes));
        } else {
            startForeground(startParameter.notificationDetails.id, notification);
        }
        // The caller picks this mode, such as START_STICKY, and it decides whether the system
        // restarts the service.
        return startParameter.startMode;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }
}
