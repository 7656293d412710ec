/*
 * Binds a Flutter MethodChannel to this handler and turns its calls into launcher actions on the
 * currently attached Activity. startListening must run before a start call, because start hands
 * the channel on with a non-null assertion; attachToActivity sets or clears the Activity every
 * call needs. A call with no Activity fails with NO_ACTIVITY, start without both url and domain
 * fails with INVALID_ARGUMENT, and any other method answers notImplemented.
 */
package app.plugin

import android.app.Activity
import com.garnotra.ec.live.naver.NaverLiveLauncher
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter 의 라이브 채널 호출을 받아 뷰어를 열거나 닫는다.
 */
class MethodCallHandler : MethodChannel.MethodCallHandler {
    /**
     * Set by startListening and cleared by stopListening; start reads it with !!, so it must be
     * set whenever a start call arrives.
     */
    private var channel: MethodChannel? = null
    private var activity: Activity? = null

    fun startListening(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    fun stopListening() {
        // The handler is removed before the reference is dropped, so the messenger stops
        // delivering calls here.
        channel?.setMethodCallHandler(null)
        channel = null
    }

    fun attachToActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Copied into a local so the null check smart-casts and a concurrent
        // attachToActivity(null) cannot change it mid-call.
        val activity = activity
        if (activity == null) {
            result.error("NO_ACTIVITY", "The plugin is not attached to an activity", null)
            return
        }
        when (call.method) {
            "start" -> {
                val url = call.argument<String>("url")
                val domain = call.argument<String>("domain")
                // Both arguments are checked before anything launches, so a malformed call starts
                // nothing.
                if (url == null || domain == null) {
                    result.error("INVALID_ARGUMENT", "url and domain are required", null)
                    return
                }
                NaverLiveLauncher(activity, domain).handleStartUrl(url, channel!!)
                // success only means the url was handed to the launcher, not that a viewer opened.
                result.success(null)
            }
            "finish" -> {
                // Needs no arguments, only the attached Activity.
                NaverLiveLauncher.finishLiveViewer(activity)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    companion object {
        /**
         * Must match the name the Flutter side opens; StartExample builds its host channel from
         * this constant.
         */
        const val CHANNEL = "app.plugin/live"
    }
}
