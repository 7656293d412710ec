/*
 * Bundles what the foreground service needs to start into one Serializable value so it can travel
 * as an intent extra. It holds the notification details, the start mode the service hands back to
 * the system, and optional service type flags.
 */
package com.talralin.flutterlocalnotifications;

import com.talralin.flutterlocalnotifications.models.NotificationDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class ForegroundServiceStartParameter implements Serializable {

    /**
     * The service reads this object back from its intent under this key.
     */
    public static final String EXTRA_KEY = "com.talralin.flutterlocalnotifications.ForegroundServiceStartParameter";

    public final NotificationDetails notificationDetails;
    public final int startMode;
    /**
     * May be null, in which case the service starts without passing a type mask.
     */
    public final ArrayList<Integer> foregroundServiceTypes;

    public ForegroundServiceStartParameter(NotificationDetails notificationData, int startMode,
                                    ArrayList<Integer> foregroundServiceTypes) {
        this.notificationDetails = notificationData;
        this.startMode = startMode;
        this.foregroundServiceTypes = foregroundServiceTypes;
    }

    @Override
    public String toString() {
        return "ForegroundServiceStartParameter{" +
                "notificationData=" + notificationDetails +
                ", startMode=" + startMode +
                ", foregroundServiceTypes=" + foregroundServiceTypes +
                '}';
    }
}
