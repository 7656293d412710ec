/*
 * Keeps the attribute keys in private constants and forwards each call to AppLogger.getLogger(),
 * so every setter writes to the same app-wide logger and every later log carries what was set.
 * setServiceAppName passes a third argument, false, that the user agent and API info setters leave
 * out. getLogType reads back the value stored under the same key setServiceAppName writes.
 */
package app.log.nelo

import com.naver.nelo.sdk.android.AppLogger
import useragent.UserAgentProvider

/**
 * The viewer's access to the log SDK: the attributes its logs and crash reports carry, set on the
 * app-wide logger built through [AppLogger.Builder].
 */
object NeloLogFacade {

    /**
     * Shared by the setters, getLogType and reset; changing one key makes reset and getLogType
     * look only under the new name.
     */
    private const val LOG_TYPE = "logType"
    private const val USER_AGENT = "UserAgent"
    private const val API_INFO = "ApiInfo"

    /** The name crash and other logs are filed under; null while no logger is built. */
    fun getLogType(): String? = AppLogger.getLogger().getAttribute(LOG_TYPE)

    fun setServiceAppName(name: String?) = AppLogger.getLogger().addAttribute(LOG_TYPE, name, false)

    fun setUserId(userId: String?) = AppLogger.getLogger().setUserId(userId)

    /**
     * The agent string is read each time this runs, so a changed agent needs another call.
     */
    fun setUserAgent() = AppLogger.getLogger().addAttribute(USER_AGENT, UserAgentProvider.getNaverUserAgent())

    /** The last API request, so a crash report shows what the viewer was loading. */
    fun setHeaderInfo(apiInfo: String) = AppLogger.getLogger().addAttribute(API_INFO, apiInfo)

    /** Drops what the viewer set for its session; the user id and log type stay. */
    fun reset() {
        AppLogger.getLogger().removeAttribute(USER_AGENT)
        AppLogger.getLogger().removeAttribute(API_INFO)
    }
}
