/*
 * PackageChangeListener calls these methods once per registered sink, passing the affected package
 * name for the implementation to emit through that sink.
 */
package fr.g123k.deviceapps.listener;

import io.flutter.plugin.common.EventChannel;

public interface PackageEventCallback {
    void onPackageReplaced(String packageName, EventChannel.EventSink sink);
    void onPackageChanged(String packageName, EventChannel.EventSink sink);
    void onPackageAdded(String packageName, EventChannel.EventSink sink);
    void onPackageRemoved(String packageName, EventChannel.EventSink sink);
}
