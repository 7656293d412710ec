/*
 * Attaches DeviceAppsPlugin to one end of a BinaryMessenger link, listens on the events channel
 * from the other end, and records each event that arrives. Package broadcasts are sent through the
 * application context, with the main looper idled after each. The recorded events are compared, in
 * order, with maps of package name and event type.
 */
package fr.g123k.deviceapps.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import fr.g123k.deviceapps.DeviceAppsPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageChangeListenerTest {
    private static final String CHANNEL = "g123k/device_apps_events";
    private final List<Object> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void listen() {
        BinaryMessenger[] link = BinaryMessenger.link();
        new DeviceAppsPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, link[0]));
        // Events arrive as messages on the same channel name, so this handler records them; the
        // reply is not used.
        link[1].setMessageHandler(CHANNEL, (event, reply) -> events.add(event));
        // The listen call starts the stream; the plugin sends events only after it.
        link[1].send(CHANNEL, new MethodCall("listen", null), null);
    }

    private void broadcast(String action, boolean replacing) {
        context.sendBroadcast(new Intent(action, Uri.parse("package:com.example.app"))
                .putExtra(Intent.EXTRA_REPLACING, replacing));
        // Idling the main looper runs the registered receiver before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> event(String type) {
        return Map.of("package_name", "com.example.app", "event_type", type);
    }

    @Test
    public void installAndRemovalReachTheSink() {
        broadcast(Intent.ACTION_PACKAGE_ADDED, false);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, false);
        assertEquals(List.of(event("added"), event("removed")), events);
    }

    @Test
    public void anUpdateIsReportedOnlyAsReplaced() {
        // An update broadcasts removal and addition with EXTRA_REPLACING true, then the
        // replacement; the first two must be dropped.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, true);
        broadcast(Intent.ACTION_PACKAGE_REPLACED, true);
        assertEquals(List.of(event("replaced")), events);
    }
}
