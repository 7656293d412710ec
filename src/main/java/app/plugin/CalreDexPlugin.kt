/*
 * Flutter plugin that creates a MethodCallHandler on engine attach, starts it listening on the
 * engine's binary messenger, and hands it the current activity as activities come and go.
 * Config-change detach and reattach reuse the ordinary detach and attach paths, so the handler
 * holds a null activity between them. Activity callbacks need onAttachedToEngine to have run
 * first, because the handler is lateinit.
 */
package app.plugin

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/**
 * 라이브 플러그인
 */
class CalreDexPlugin : FlutterPlugin, ActivityAware {
    private lateinit var methodCallHandler: MethodCallHandler

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodCallHandler = MethodCallHandler()
        methodCallHandler.startListening(binding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Detach can arrive without a prior attach, and reading an uninitialized lateinit field
        // would throw.
        if (::methodCallHandler.isInitialized) {
            methodCallHandler.stopListening()
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        methodCallHandler.attachToActivity(binding.activity)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {
        methodCallHandler.attachToActivity(null)
    }
}
