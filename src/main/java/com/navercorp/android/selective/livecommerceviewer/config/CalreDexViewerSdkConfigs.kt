/*
 * Holds the per-host-app configuration for the live viewer SDK. Subclasses supply identifiers,
 * share and cart URLs, login and cookie hooks, and the base class handles the crash-log service
 * name and the web view user agent. init caches the subclass's user agent, runs the crash helper's
 * init and then fires onLiveViewerCreate. finish runs the helper's release. setServiceAppInfo
 * fills the version name, which toSdkConfigInfoString reports.
 */
package com.navercorp.android.selective.livecommerceviewer.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Pair
import androidx.fragment.app.Fragment
import app.log.nelo.NeloLogFacade
import com.navercorp.android.selective.livecommerceviewer.tools.NeloCrashInitHelper

abstract class CalreDexViewerSdkConfigs : Cloneable{

    abstract val viewerServiceId: String
    abstract val serviceAppName: String
    abstract val tr: String
    abstract val serviceAppLcsName: String
    open val serviceAppAceName: String = "liveviewer.android"
    abstract val useActivity : Boolean

    /**
     * Read once when the instance is constructed, before init renames the service, so that release
     * can pass this earlier value back.
     */
    private val originCrashInstanceName = NeloLogFacade.getLogType()

    open fun executeInAppScheme(context: Context, url: String): Boolean {
        return false
    }
    open fun getDeviceToken(): String? = null

    open val externalCartUrl: String? = null
    open val externalLiveShareUrlStringFormat: String? = null
    open val externalJalvoVanShareUrlStringFormat: String? = null
    open val externalReplayShareUrlStringFormat: String? = null

    open val usePipPermissionDialog = true
    open val isModalWebViewDefaultHeaderType = true

    /**
     * Stays empty until setServiceAppInfo runs. A null versionName from the package manager is
     * also stored as an empty string.
     */
    var serviceAppVersionName: String = ""
        private set

    private var webViewUserAgent : String = ""

    /**
     * The value stored here is what the no-argument getWebViewUserAgent returns later.
     */
    private fun setWebViewUserAgent(ua: String) {
        webViewUserAgent = ua
        NeloLogFacade.setUserAgent()
    }

    /**
     * Hook for subclasses. With this default the cached user agent stays empty.
     */
    open fun getWebViewUserAgent(context: Context) : String = ""

    /**
     * Caches the user agent first, then renames the crash service, and calls onLiveViewerCreate
     * last.
     */
    open fun init(context: Context){
        setWebViewUserAgent(getWebViewUserAgent(context))
        initNeloCrashInstance()
        this.onLiveViewerCreate(context)
    }

    open fun finish(){
        releaseNeloCrashInstance()
    }

    /**
     * Subclasses may override this with null. Both helper calls use safe calls, so init and finish
     * then leave the crash service name unchanged.
     */
    open val neloCrashInstanceInitHelper : NeloCrashInitHelper? = object : NeloCrashInitHelper{
        override fun init() {
            NeloLogFacade.setServiceAppName("live-viewer-instance")        }

        override fun release() {
            NeloLogFacade.setServiceAppName(originCrashInstanceName)
        }
    }

    private fun initNeloCrashInstance(){
        neloCrashInstanceInitHelper?.init()
    }

    private fun releaseNeloCrashInstance(){
        neloCrashInstanceInitHelper?.release()
    }

    fun setServiceAppInfo(application: Application) {
        serviceAppVersionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
    }

    /**
     * SDK Config 정보를 문자열로 만든다.
     */
    fun toSdkConfigInfoString(): String {
        return "serviceAppName=$serviceAppName" +
                ", serviceAppLcsName=$serviceAppLcsName" +
                ", serviceAppAceName=$serviceAppAceName" +
                ", useActivity=$useActivity" +
                ", serviceAppVersionName=$serviceAppVersionName"
    }

    /**
     * Uses Object.clone, which makes a shallow copy, so any object-valued fields in subclasses are
     * shared with the source.
     */
    public override fun clone(): CalreDexViewerSdkConfigs {
        return super.clone() as CalreDexViewerSdkConfigs
    }

    /**
     * Equality is by identity, so a clone never equals its source. hashCode is not overridden and
     * stays identity-based, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    open fun setWebBrowserCookie(url: String, expireDuration: Long, cookie: Pair<String, String>, path: String, domain: String) {}
    abstract fun getWebBrowserCookie(domain: String, name: String): String?

    fun getWebViewUserAgent(): String = webViewUserAgent

    open fun getNaverLoginCookie(): String = ""
    open fun getUserId(): String = ""
    fun getUniqueDeviceId(): String = "android_id"

    abstract fun loginNaver(fragment: Fragment, requestCode: Int)

    open fun onLiveViewerStart(activity: Activity) {
        // viewer onStart
    }

    open fun onLiveViewerStop(activity: Activity) {
        // viewer onStop
    }


    open fun onLiveViewerCreate(context: Context) {
        // viewer onCreate
    }

    open fun onPageSelected(liveId: Long) {
    }

    /**
     * Null until a state is assigned, and isLiveViewerOnPause returns false in that case.
     */
    protected var currentActivityState: CalreDexActivityState? = null

    fun isLiveViewerOnPause(): Boolean {
        return currentActivityState == CalreDexActivityState.ON_PAUSE
    }

    open fun isStartPipPossible(): Boolean = true

    open fun isNaverLoggedIn(): Boolean = false

    open fun needToShowDeviceNaverNotificationSettingDialog(context: Context) : Boolean = false
    open fun moveDeviceNaverNotificationSetting(context: Context) {}
    open fun refreshPushChannelSettingIfNeeded(context: Context) {}

    /**
     * Compares for an exact string match against the enum entry's appName.
     */
    fun isNaverApp(): Boolean {
        return serviceAppName == ServiceAppType.NAVER.appName
    }

    fun isCalreDexApp(): Boolean {
        return serviceAppName == ServiceAppType.CALREDEX.appName
    }

}
