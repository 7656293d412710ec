/*
 * Robolectric tests that call ForegroundService's onStartCommand directly, then use the shadow
 * service to check which notification it put in the foreground or whether it stopped itself. One
 * test passes a full start parameter inside the intent. The other passes no intent at all.
 */
package com.talralin.flutterlocalnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import com.talralin.flutterlocalnotifications.models.NotificationDetails;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void startedWithItsParameterTheServiceIsInTheForegroundWithTheNotification() {
        // The id, channel and title set here are what the assertions later read back from the
        // foreground notification.
        NotificationDetails details = new NotificationDetails();
        details.id = 7;
        details.title = "Upload";
        details.body = "In progress";
        details.channelId = "uploads";
        details.channelName = "Uploads";
        // The service reads its whole start request from this one extra: the details, the start
        // mode and a list of foreground types.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForegroundService.class)
                .putExtra(ForegroundServiceStartParameter.EXTRA_KEY, new ForegroundServiceStartParameter(
                        details, Service.START_STICKY, new ArrayList<>(List.of(1, 8))));
        // create() alone does not deliver the intent, so onStartCommand is called by hand below.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, intent).create().get();

        // The return value must echo the start mode carried in the parameter.
        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1));
        ShadowService shadow = shadowOf(service);
        assertFalse(shadow.isForegroundStopped());
        assertEquals(7, shadow.getLastForegroundNotificationId());
        // The listed types 1 and 8 are expected to be combined bitwise: 1 | 8 = 9.
        assertEquals(9, service.getForegroundServiceType());
        Notification notification = shadow.getLastForegroundNotification();
        assertEquals("uploads", notification.getChannelId());
        assertEquals("Upload", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    /** A sticky service that the system restarts after killing its process gets no intent: it stops instead of crashing. */
    @Test
    public void restartedWithNoIntentTheServiceStops() {
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        // A null intent here is what the system passes on that restart.
        service.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
