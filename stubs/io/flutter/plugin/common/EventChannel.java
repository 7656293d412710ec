// Stand-in for the Flutter embedding (not served): a named channel of event streams over a
// BinaryMessenger. The other end starts the stream with a "listen" call and stops it with "cancel";
// each event the sink takes is sent on the same channel name to the other end.
package io.flutter.plugin.common;

public final class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Has only success, where Flutter's EventSink also has error and endOfStream.
     */
    public interface EventSink {
        void success(Object event);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if (call.method.equals("listen")) {
                handler.onListen(call.arguments, event -> messenger.send(name, event, null));
            } else if (call.method.equals("cancel")) {
                handler.onCancel(call.arguments);
            }
            if (reply != null) {
                reply.reply(null);
            }
        });
    }
}
