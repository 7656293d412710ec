/*
 * Connects a Flutter event channel to a PackageChangeListener. Attaching to the engine opens the
 * channel. A listen from Dart creates or reuses the listener and registers it with the new sink.
 * The listener then calls one of the four onPackage methods, and each sends a map to Dart.
 * Cancelling, or detaching from the engine, unregisters the listener and drops it, so the next
 * listen starts with a fresh one.
 */
package fr.g123k.deviceapps;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.g123k.deviceapps.listener.PackageChangeListener;
import fr.g123k.deviceapps.listener.PackageEventCallback;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Streams package events to Flutter on the "g123k/device_apps_events" channel, one map per event
 * with the package name and the event type.
 */
public class DeviceAppsPlugin implements FlutterPlugin, EventChannel.StreamHandler, PackageEventCallback {

    private Context context;
    private EventChannel eventChannel;
    private PackageChangeListener packageChangeListener;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The same application context is used to register in onListen and to unregister in
        // onCancel.
        context = binding.getApplicationContext();
        eventChannel = new EventChannel(binding.getBinaryMessenger(), "g123k/device_apps_events");
        eventChannel.setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // The handler is cleared first, so the channel passes no further listen or cancel to this
        // plugin.
        eventChannel.setStreamHandler(null);
        // Cancels directly in case Dart never did, so the listener does not outlive the engine.
        onCancel(null);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // The listener is kept across listens only until onCancel clears it; register is still
        // called with each new sink.
        if (packageChangeListener == null) {
            packageChangeListener = new PackageChangeListener(this);
        }
        packageChangeListener.register(context, events);
    }

    @Override
    public void onCancel(Object arguments) {
        // With no listener, cancelling does nothing, so calling it twice is harmless.
        if (packageChangeListener != null) {
            packageChangeListener.unregister(context);
            packageChangeListener = null;
        }
    }

    @Override
    public void onPackageAdded(String packageName, EventChannel.EventSink sink) {
        sink.success(event(packageName, "added"));
    }

    @Override
    public void onPackageRemoved(String packageName, EventChannel.EventSink sink) {
        sink.success(event(packageName, "removed"));
    }

    @Override
    public void onPackageReplaced(String packageName, EventChannel.EventSink sink) {
        sink.success(event(packageName, "replaced"));
    }

    @Override
    public void onPackageChanged(String packageName, EventChannel.EventSink sink) {
        sink.success(event(packageName, "changed"));
    }

    /**
     * A new map is made for each event, for example {package_name: "a.b", event_type: "added"}.
     */
    private static Map<String, Object> event(String packageName, String eventType) {
        Map<String, Object> event = new HashMap<>();
        event.put("package_name", packageName);
        event.put("event_type", eventType);
        return event;
    }
}
