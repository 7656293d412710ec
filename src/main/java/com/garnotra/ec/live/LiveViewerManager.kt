/*
 * Holds a process-wide viewer mode shared by all instances, starting at Live24, and a JSON parser
 * that skips unknown keys and coerces invalid values to their defaults.
 */
package com.garnotra.ec.live

import android.app.Activity
import android.content.res.Configuration
import app.live2.ExtraCount
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import java.util.Locale

class LiveViewerManager (val activity: Activity) {

  companion object {
    var viewerMode: ExtraCount = ExtraCount.Live24;
  }

  @OptIn(ExperimentalSerializationApi::class)
  private val json = Json {
    coerceInputValues = true
    ignoreUnknownKeys = true
  }

  /**
   * Starts true and is not changed in this class.
   */
  private var initialized = true
  private var pendingCount = 0

  init {
    val locale = Locale.getDefault()
    Locale.setDefault(locale)
    val config = Configuration()
    config.setLocale(locale)
  }



}
