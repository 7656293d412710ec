/*
 * Wraps a PlayerConfig, delegating its members, and derives device country, a preferences-backed
 * storage key, host package name, signature and app version. A config name containing "TEST" in
 * any case sets test mode with an empty signature and package name.
 */
package com.naver.zentemex

import android.content.Context
import androidx.core.os.LocaleListCompat
import com.naver.zentemex.logger.Logger2

class PlayerSetup(private val conf: PlayerConfig) : PlayerConfig by conf {
  val country = LocaleListCompat.getDefault()[0].country ?: ""
  internal val contextHelper = PlayerPreferences(application.applicationContext)

  val packageName: String
  val storageKey: String
    get() = contextHelper.uuid
  val appSignature: String

  val isTest: Boolean

  val context: Context
    get() = application

  /** The host app's version name, "" when it can't be read. */
  val appVersion: String by lazy {
    runCatching { application.packageManager.getPackageInfo(application.packageName, 0).versionName }.getOrNull() ?: ""
  }

  init {
    if (conf.name.contains("TEST", ignoreCase = true)) {
      isTest = true
      appSignature = ""
      packageName = ""
    } else {
      isTest = false
      appSignature = AgentUtils.appSignature(conf.application)
      packageName = conf.application.packageName
    }
  }

  fun run() {
    Logger2.enabled = isLoggingEnabled
    // Any exception from the event handler is swallowed, so run() returns normally.
    runCatching {
      eventHandler?.invoke(this)
    }
  }

}
