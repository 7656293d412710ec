// Stand-in for the Flutter embedding (not served): a named channel of method calls over a
// BinaryMessenger. A call invoked on one end reaches the handler set for the same name on the other.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** What a Result reports, as it travels back to the caller's end. */
    private static final class Outcome {
        final String kind;
        final Object value;
        final String code;
        final String message;

        Outcome(String kind, Object value, String code, String message) {
            this.kind = kind;
            this.value = value;
            this.code = code;
            this.message = message;
        }
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Any RuntimeException the handler throws is not caught here, so it escapes to the
        // messenger's caller. Flutter's MethodChannel catches it and replies with an error whose
        // code is "error".
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(new Outcome("success", result, null, null));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(new Outcome("error", errorDetails, errorCode, errorMessage));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        // The MethodCall object goes straight to the messenger, and Outcome objects come back the
        // same way. Flutter's MethodChannel instead encodes both into bytes with
        // StandardMethodCodec, which throws on types that codec does not support. Here any object
        // gets through.
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            Outcome outcome = (Outcome) reply;
            if (outcome == null) {
                callback.notImplemented();
            } else if (outcome.kind.equals("error")) {
                callback.error(outcome.code, outcome.message, outcome.value);
            } else {
                callback.success(outcome.value);
            }
        });
    }
}
