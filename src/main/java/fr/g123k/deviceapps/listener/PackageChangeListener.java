/*
 * Turns the system's package add, replace, change and remove broadcasts into callbacks for each
 * registered sink. register lazily builds a single BroadcastReceiver, adds the sink to a shared
 * set and registers the receiver for the four actions on the package data scheme. onReceive strips
 * the package name from the intent and dispatches through the notify methods, which call the
 * PackageEventCallback once for every stored sink. unregister detaches the receiver and empties
 * the set, but keeps the receiver object for the next register call.
 */
package fr.g123k.deviceapps.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.EventChannel;

import java.util.HashSet;
import java.util.Set;

public class PackageChangeListener {

    private final PackageEventCallback callback;

    /**
     * A set holds at most one entry per sink, so registering the same sink twice still delivers
     * each event to it once.
     */
    private final Set<EventChannel.EventSink> sinks;
    private BroadcastReceiver receiver;

    public PackageChangeListener(PackageEventCallback callback) {
        this.callback = callback;
        sinks = new HashSet<>(1);
    }

    void notifyChanged(String packageName) {
        for (EventChannel.EventSink sink : sinks) {
            callback.onPackageChanged(packageName, sink);
        }
    }

    void notifyAdded(String packageName) {
        for (EventChannel.EventSink sink : sinks) {
            callback.onPackageAdded(packageName, sink);
        }
    }

    void notifyRemoved(String packageName) {
        for (EventChannel.EventSink sink : sinks) {
            callback.onPackageRemoved(packageName, sink);
        }
    }

    void notifyReplaced(String packageName) {
        for (EventChannel.EventSink sink : sinks) {
            callback.onPackageReplaced(packageName, sink);
        }
    }

    /**
     * onReceive runs on the main thread, because registerReceiver is called without a handler.
     */
    public void register(@NonNull Context context, EventChannel.EventSink sink) {
        if (receiver == null) {
            createReceiver();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // These broadcasts carry a package: URI as their data, and a filter without a matching
        // data scheme would not receive them.
        intentFilter.addDataScheme("package");

        sinks.add(sink);
        context.registerReceiver(receiver, intentFilter);
    }

    public void unregister(@NonNull Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        // The sinks are dropped even when no receiver was ever created; a later register starts
        // again from the one sink it adds.
        sinks.clear();
    }

    private void createReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A data string such as package:org.sample.app becomes org.sample.app once the
                // prefix is removed.
                String packageName = intent.getDataString().replace("package:", "");
                // Add/remove broadcasts that belong to an update are reported as a replacement instead
                boolean replacing = intent.getExtras().getBoolean(Intent.EXTRA_REPLACING, false);

                switch (intent.getAction()) {
                    case Intent.ACTION_PACKAGE_ADDED: {
                        // An update removes and re-adds the package with the replacing flag set,
                        // then sends ACTION_PACKAGE_REPLACED, so the sinks hear about it only
                        // once, as a replacement.
                        if (!replacing) {
                            notifyAdded(packageName);
                        }
                        break;
                    }
                    case Intent.ACTION_PACKAGE_REPLACED: {
                        notifyReplaced(packageName);
                        break;
                    }
                    case Intent.ACTION_PACKAGE_CHANGED: {
                        // Only report changes of the whole package, not of single components
                        String[] changedComponents = intent.getExtras().getStringArray(Intent.EXTRA_CHANGED_COMPONENT_NAME_LIST);
                        // For package org.sample.app, a list holding only "org.sample.app" is
                        // reported, while a list holding "org.sample.app.MainActivity", or any
                        // list with two items, is ignored.
                        if ((changedComponents.length == 1) && (changedComponents[0].equalsIgnoreCase(packageName))) {
                            notifyChanged(packageName);
                        }
                        break;
                    }
                    case Intent.ACTION_PACKAGE_REMOVED: {
                        if (!replacing) {
                            notifyRemoved(packageName);
                        }
                        break;
                    }
                }
            }
        };
    }
}
