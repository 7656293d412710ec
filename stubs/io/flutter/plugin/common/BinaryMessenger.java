// Stand-in for the Flutter embedding (not served): one end of the engine's message link between
// the host's Dart side and the plugins. A message sent on one end reaches the handler set for that
// channel name on the other end.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private BinaryMessenger other;

    /** The two ends of one link: the plugins' end first, the host's end second. */
    public static BinaryMessenger[] link() {
        BinaryMessenger plugins = new BinaryMessenger();
        BinaryMessenger host = new BinaryMessenger();
        plugins.other = host;
        host.other = plugins;
        return new BinaryMessenger[] {plugins, host};
    }

    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers to the other end; with no handler there, the reply is null, as for an unheard message. */
    public void send(String channel, Object message, Reply reply) {
        MessageHandler handler = other.handlers.get(channel);
        if (handler != null) {
            // Objects pass to the other end's handler as they are, where Flutter's BinaryMessenger
            // carries ByteBuffers that a codec encodes and decodes.
            handler.onMessage(message, reply != null ? reply : answer -> { });
        } else if (reply != null) {
            reply.reply(null);
        }
    }
}
