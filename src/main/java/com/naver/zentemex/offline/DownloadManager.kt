/*
 * Wraps one lazily created ExoPlayer download manager in a process-wide singleton that keeps a map
 * of known downloads, a coarse DownloadState and a set of listeners in step with it.
 * ManagerListener turns the library's callbacks into calls on EventHandler, which passes each
 * state change or notification to PlayerScheduler as an action. While the state is ACTIVE,
 * EventHandler also re-reports every current download at the configured interval. At startup the
 * download index is read once into downloadsMap, and only then does the state leave NONE and
 * listeners receive onDownloadsLoaded. New downloads come from DownloadMediaCallable, which loads
 * the media, picks a stream, prepares a DownloadHelper, caches subtitles and the cover image,
 * optionally fetches a Widevine license, and sends the request to the manifest-declared download
 * service; pause, resume and removal also go through that service.
 */
package com.naver.zentemex.offline

import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.naver.exoplayer.cache.OfflineCache
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.offline.downloader.FileDownloader
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.VideoQualitySelector
import com.naver.zentemex.player.exocompat.ExtendedRenderersFactory
import com.naver.zentemex.player.exocompat.FeatureCodecSelector
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.upstream.buildSourceFactory
import com.naver.zentemex.security.parseSecureHlsDownloadUri
import com.naver.zentemex.utils.toFileUri
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.IOException
import java.util.concurrent.Callable
import com.google.android.exoplayer2.offline.DownloadManager as ExoDownloadManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.annotation.IntRange
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem as ExoMediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadRequest
import com.naver.exoplayer.preloader.CacheKeyResolver
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.isDrmSupported
import com.naver.zentemex.offline.downloader.PrismDownloaderFactory
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.createMediaDrmConfig
import com.naver.zentemex.utils.createSessionManager
import androidx.core.net.toUri
import io.reactivex.Single
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Download manager for offline download feature.
 */
@SuppressLint("StaticFieldLeak")
object DownloadManager {

  private const val LOG_TAG = "DownloadManager"
  /**
   * Manifest application meta-data key whose string value names the PrismDownloadService subclass;
   * findServiceClass throws without it.
   */
  private const val SERVICE_CLASS_NAME_KEY = "com.naver.zentemex.offline.DOWNLOAD_SERVICE_CLASS_NAME"

  /**
   * Coarse state produced by ManagerListener.computeState: NONE until the index has been loaded,
   * then PENDING, PAUSED, IDLE or ACTIVE.
   */
  enum class DownloadState {
    NONE, IDLE, PENDING, PAUSED, ACTIVE
  }

  /**
   * Every callback has an empty default body, so implementers override only what they need; each
   * is invoked from code handed to PlayerScheduler.execute, not directly from the library
   * callbacks.
   */
  interface DownloadListener {
    fun onDownloadFailed(download: Download, exception: Exception?) {}
    fun onStateChanged(oldState: DownloadState, newState: DownloadState) {}
    /**
     * Receives the live downloadsMap itself rather than a copy, so later additions and removals
     * show through it.
     */
    fun onDownloadsLoaded(downloads: Map<String, Download>) {}
    /**
     * notMetRequirements is the library's bit set of unmet requirements; it is stored in
     * notMetRequirementFlags before this is called.
     */
    fun onRequirementsChanged(requirements: Requirements, notMetRequirements: Int) {}

    /**
     * Also called again on every progress tick for each of the manager's current downloads, so it
     * doubles as the progress update and repeats for the same download.
     */
    fun onDownloadAdded(download: Download) {}
    fun onDownloadRemoved(download: Download) {}
  }

  /**
   * Runs the progress ticker on its looper and funnels state changes and notifications into
   * PlayerScheduler; started is true only while the last state applied by updateState is ACTIVE.
   */
  internal class EventHandler(looper: Looper) : Handler(looper) {
    private var started = false

    override fun handleMessage(msg: Message) {
      // MSG_UPDATE_PROGRESS is the only message this handler sends itself.
      if (msg.what == MSG_UPDATE_PROGRESS) {
        updateDownloadProgress()
      }
    }

    /**
     * Each tick re-announces all current downloads and schedules the next one; removing pending
     * ticks first keeps at most one queued, so calls from updateState and applyConfig restart the
     * timer instead of stacking ticks.
     */
    private fun updateDownloadProgress() {
      removeMessages(MSG_UPDATE_PROGRESS)
      // Once started is false, the loop ends here without rescheduling.
      if (!started) {
        return
      }

      for (download in downloadManager.currentDownloads) {
        notifyDownloadAdded(download)
      }

      // The interval is read from config on each tick, so a new config takes effect from the next
      // tick.
      sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, config.get().progressUpdateIntervalMillis)
    }

    private fun notifyDownloadAdded(download: Download) {
      PlayerScheduler.execute(this, NotifyDownloadAddedAction(download))
    }

    /**
     * requirements is the raw flag value; ApplyRequirementsAction turns it into library
     * Requirements.
     */
    fun applyRequirements(requirements: Int) {
      PlayerScheduler.execute(this, ApplyRequirementsAction(requirements))
    }

    /**
     * setConfig stores the config before calling this, so the tick restarted here already reads
     * the new interval.
     */
    fun applyConfig(config: DownloadConfig) {
      PlayerScheduler.execute(this) {
        downloadManager.maxParallelDownloads = config.maxParallelDownloads
        downloadManager.minRetryCount = config.minRetryCount

        updateDownloadProgress()
      }
    }

    /**
     * Repeated states are dropped, so listeners only see real transitions; the ticker follows the
     * state, e.g. IDLE to ACTIVE sets started and fires a tick at once, while ACTIVE to PAUSED
     * clears it and cancels the pending tick.
     */
    fun updateState(newState: DownloadState) {
      PlayerScheduler.execute(this) {
        // getAndSet swaps atomically, so two calls with the same new state cannot both report a
        // change.
        val oldState = _state.getAndSet(newState)
        if (oldState == newState) {
          return@execute
        }
        for (listener in listeners) {
          listener.onStateChanged(oldState, newState)
        }
        started = newState == DownloadState.ACTIVE
        this@EventHandler.updateDownloadProgress()
      }
    }

    /**
     * Only notifies; unlike updateState it neither stores the state nor touches the ticker, so the
     * caller must already have updated _state, as loadDownloads does with compareAndSet.
     */
    fun notifyStateChanged(oldState: DownloadState, newState: DownloadState) {
      PlayerScheduler.execute(this, NotifyStatesChangedAction(oldState, newState))
    }

    /**
     * The arguments are passed to the action in the opposite order from this method's parameters,
     * matching the action's constructor.
     */
    fun notifyRequirementsChanged(requirements: Requirements, notMetRequirements: Int) {
      PlayerScheduler.execute(this, NotifyRequirementsChangedAction(notMetRequirements, requirements))
    }

    fun notifyDownloadRemoved(download: Download) {
      PlayerScheduler.execute(this, NotifyDownloadRemovedAction(download))
    }

    fun notifyDownloadsLoaded(downloads: Map<String, Download>) {
      PlayerScheduler.execute(this, NotifyDownloadsLoadedAction(downloads))
    }

    fun notifyDownloadFailed(download: Download, exception: Exception?) {
      PlayerScheduler.execute(this, NotifyDownloadFailedAction(download, exception))
    }

    /**
     * Reads the whole download index once into downloadsMap; reading the index also forces
     * creation of the library manager through the lazy downloadManager property.
     */
    fun loadDownloads() {
      PlayerScheduler.execute(this) {
        val loadedDownloads: DownloadCursor
        try {
          loadedDownloads = downloadManager.downloadIndex.getDownloads()
        } catch (e: IOException) {
          // If the index cannot be queried, initialized stays false and the state stays NONE, so
          // DownloadsMap keeps reading the index directly.
          Logger2.w(LOG_TAG, "Failed to query downloads", e)
          return@execute
        }
        try {
          // use closes the cursor even if reading throws.
          loadedDownloads.use {
            while (loadedDownloads.moveToNext()) {
              val download = loadedDownloads.download
              downloadsMap[download.request.id] = download
            }
            // initialized must be set before the state moves, because computeState returns NONE
            // while it is false.
            initialized.set(true)
            // compareAndSet lets the NONE to IDLE move and the loaded notification happen at most
            // once; if another path has already moved the state away from NONE, no
            // onDownloadsLoaded is sent.
            if (_state.compareAndSet(DownloadState.NONE, DownloadState.IDLE)) {
              notifyStateChanged(DownloadState.NONE, DownloadState.IDLE)
              notifyDownloadsLoaded(downloadsMap)
            }
          }
        } catch (e: IOException) {
          Logger2.w(LOG_TAG, "Failed to query downloads", e)
        }
      }
    }

    companion object {
      private const val MSG_UPDATE_PROGRESS = 1
    }
  }

  // Read-only view which asks the download index directly until the downloads are loaded.
  private class DownloadsMap : Map<String, Download> {
    /**
     * Holds the same ConcurrentHashMap object as downloadsMap, so it sees every later change to
     * it.
     */
    private val downloads: Map<String, Download> = downloadsMap

    /**
     * Only containsKey and get fall back to the index while the state is NONE; size, keys, values,
     * entries and containsValue always read the map, so before loading they show only what
     * listener callbacks have put there.
     */
    override fun containsKey(key: String): Boolean = when (DownloadManager.currentState) {
      // Reaching downloadIndex goes through the lazy downloadManager, creating the library manager
      // if it does not exist yet.
      DownloadState.NONE -> DownloadManager.downloadManager.downloadIndex.getDownload(key) != null
      else -> downloadsMap.containsKey(key)
    }

    override fun containsValue(value: Download): Boolean = downloads.containsValue(value)

    override fun get(key: String): Download? = when (DownloadManager.currentState) {
      DownloadState.NONE -> DownloadManager.downloadManager.downloadIndex.getDownload(key)
      else -> downloadsMap[key]
    }

    override val size: Int get() = downloads.size
    override fun isEmpty(): Boolean = downloads.isEmpty()
    override val entries: Set<Map.Entry<String, Download>>
      get() = downloads.entries

    override val keys: Set<String> get() = downloads.keys
    override val values: Collection<Download> get() = downloads.values
  }

  /**
   * Bridges library callbacks to EventHandler; each state it reports is either forced (PAUSED,
   * PENDING, IDLE) or recomputed from the manager's flags.
   */
  private class ManagerListener : ExoDownloadManager.Listener {
    override fun onDownloadsPausedChanged(downloadManager: ExoDownloadManager, value: Boolean) {
      // Pausing forces PAUSED even when requirements are unmet; on resume the state is recomputed,
      // so it may come back as PENDING, IDLE or ACTIVE.
      if (value) {
        eventHandler.updateState(DownloadState.PAUSED)
      } else {
        eventHandler.updateState(computeState(downloadManager))
      }
    }

    override fun onDownloadRemoved(downloadManager: ExoDownloadManager, download: Download) {
      // The entry leaves downloadsMap inside the posted action, not here.
      eventHandler.notifyDownloadRemoved(download)
    }

    override fun onRequirementsStateChanged(downloadManager: ExoDownloadManager, requirements: Requirements, notMetRequirements: Int) {
      eventHandler.updateState(computeState(downloadManager))
      eventHandler.notifyRequirementsChanged(requirements, notMetRequirements)
    }

    /**
     * initialized is set by loadDownloads after reading the index, not by this callback.
     */
    override fun onInitialized(downloadManager: ExoDownloadManager) {
    }

    override fun onWaitingForRequirementsChanged(downloadManager: ExoDownloadManager, value: Boolean) {
      if (value) {
        eventHandler.updateState(DownloadState.PENDING)
      } else {
        eventHandler.updateState(computeState(downloadManager))
      }
    }

    /**
     * Failed downloads are stored by NotifyDownloadFailedAction when it runs; every other state is
     * written into downloadsMap right away, so a read just after this callback already sees the
     * new progress or state.
     */
    override fun onDownloadChanged(downloadManager: ExoDownloadManager, download: Download, e: Exception?) {
      eventHandler.updateState(computeState(downloadManager))
      if (download.state == Download.STATE_FAILED) {
        eventHandler.notifyDownloadFailed(download, e)
      } else {
        downloadsMap[download.request.id] = download
      }
    }

    override fun onIdle(downloadManager: ExoDownloadManager) {
      // Ignored until the index is loaded: setting IDLE while the state is still NONE would make
      // the compareAndSet in loadDownloads fail, and onDownloadsLoaded would never be sent.
      if (!initialized.get()) {
        return
      }
      eventHandler.updateState(DownloadState.IDLE)
    }

    /**
     * Checks run in priority order, so a manager that is both waiting for requirements and paused
     * reports PENDING, and one that is idle but paused reports PAUSED.
     */
    private fun computeState(downloadManager: ExoDownloadManager): DownloadState = when {
      !initialized.get() -> DownloadState.NONE
      downloadManager.isWaitingForRequirements -> DownloadState.PENDING
      downloadManager.downloadsPaused -> DownloadState.PAUSED
      downloadManager.isIdle -> DownloadState.IDLE
      else -> DownloadState.ACTIVE
    }
  }

  /**
   * Read from Player.player when this object is first initialized.
   */
  private val appContext: Context = Player.player.application.applicationContext

  /**
   * Resolved on first use from manifest meta-data; every service call below goes through it, so a
   * missing declaration surfaces as an exception from the first pause, resume, remove or add.
   */
  val serviceClass: Class<out PrismDownloadService> by lazy {
    findServiceClass()
  }

  /**
   * First access is triggered by loadDownloads, which eventHandler schedules as soon as it is
   * built.
   */
  val downloadManager: ExoDownloadManager by lazy {
    createDownloadManager()
  }

  private val managerListener = ManagerListener()
  /**
   * Copy-on-write, so listeners can be added or removed while a notification iterates over them.
   */
  internal val listeners = CopyOnWriteArraySet<DownloadListener>()
  /**
   * Set only by loadDownloads once the index has been read; gates computeState and onIdle.
   */
  internal val initialized = AtomicBoolean(false)
  internal val config = AtomicReference(DownloadConfig())
  /**
   * Holds the flags last given to setRequirements, starting from the NETWORK flags.
   */
  private val requirementFlags = AtomicInteger(DownloadRequirement.NETWORK.flags)
  /**
   * Unmet-requirement bits from the library, seeded when the manager is created and refreshed by
   * NotifyRequirementsChangedAction.
   */
  internal val notMetRequirementFlags = AtomicInteger(0)
  /**
   * Written by EventHandler.updateState and by the compareAndSet in loadDownloads; currentState
   * reads it.
   */
  internal val _state = AtomicReference(DownloadState.NONE)

  /**
   * Keyed by request id; written from ManagerListener callbacks, from the notify actions and from
   * loadDownloads, hence a concurrent map.
   */
  internal val downloadsMap = ConcurrentHashMap<String, Download>()

  /**
   * Must stay declared after downloadsMap: DownloadsMap copies that reference in its initializer
   * and would otherwise capture null.
   */
  private val readOnlyDownloads: Map<String, Download> = DownloadsMap()

  val readOnly: Map<String, Download>
    get() = readOnlyDownloads

  /**
   * Started immediately so its looper exists when eventHandler is built next.
   */
  private val eventHandlerThread = HandlerThread("DownloadManager-EventHandler").apply { start() }

  /**
   * Declared last so that every field loadDownloads uses is already initialized when it is
   * scheduled.
   */
  internal val eventHandler = EventHandler(eventHandlerThread.looper).apply {
    loadDownloads()
  }

  /**
   * Builds the library manager over the offline cache's database with PrismDownloaderFactory,
   * registers managerListener, and copies the manager's current unmet requirements into
   * notMetRequirementFlags.
   */
  internal fun createDownloadManager(): ExoDownloadManager {
    val databaseProvider = OfflineCache.databaseProvider(appContext)
    val downloadIndex = DefaultDownloadIndex(databaseProvider)
    val downloaderFactory = PrismDownloaderFactory()
    val downloadManager = ExoDownloadManager(appContext, downloadIndex, downloaderFactory)

    downloadManager.addListener(managerListener)
    notMetRequirementFlags.set(downloadManager.notMetRequirements)
    return downloadManager
  }

  /**
   * Throws IllegalStateException if the meta-data key is absent, ClassNotFoundException if the
   * named class does not exist, and ClassCastException from asSubclass if it does not extend
   * PrismDownloadService.
   */
  internal fun findServiceClass(): Class<out PrismDownloadService> {
    val applicationInfo = appContext.packageManager.getApplicationInfo(
        appContext.packageName,
        PackageManager.GET_META_DATA
    )
    val serviceClassName = applicationInfo.metaData.getString(SERVICE_CLASS_NAME_KEY)
        ?: throw IllegalStateException("Failed to find DownloadService class. It must be declared in the manifest.")
    return Class.forName(serviceClassName).asSubclass(PrismDownloadService::class.java)
  }

  /**
   * Decoded from the latest flags on every read, so each returned set is a snapshot.
   */
  val notMetRequirements: Set<DownloadRequirement>
    get() = DownloadRequirement.fromFlags(notMetRequirementFlags.get())

  val requirements: Set<DownloadRequirement>
    get() = DownloadRequirement.fromFlags(requirementFlags.get())

  val currentState: DownloadState
    get() = _state.get()

  val config2: DownloadConfig
    get() = config.get()

  val context: Context
    get() = appContext

  fun addListener(listener: DownloadListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: DownloadListener) {
    listeners.remove(listener)
  }

  /**
   * Sent to the download service with foreground false; the pause is applied later by the service
   * and shows up here as PAUSED through onDownloadsPausedChanged.
   */
  fun pauseDownloads() {
    DownloadService.sendPauseDownloads(appContext, serviceClass, false)
  }

  fun resumeDownloads() {
    DownloadService.sendResumeDownloads(appContext, serviceClass, false)
  }

  /**
   * Asks the service to remove the download, then deletes the content location and license
   * directory for this id directly; the content location is also where cacheCoverImage stores the
   * cover image for the same media id.
   */
  fun removeDownload(id: String) {
    // remove download
    DownloadService.sendRemoveDownload(appContext, serviceClass, id, false)

    // delete cache file
    val cacheFile = OfflineCache.contentDir(appContext, id)
    cacheFile.delete()

    // delete license
    val licenseDir = OfflineCache.licenseDir(appContext, id)
    licenseDir.deleteRecursively()
  }

  /**
   * Clears the whole cache and license roots, not only the entries of known downloads.
   */
  fun removeAllDownloads() {
    // remove all download
    DownloadService.sendRemoveAllDownloads(appContext, serviceClass, false)

    // delete all cache directories recursively
    val cacheFilesDir = OfflineCache.cacheRootDir(appContext)
    cacheFilesDir.deleteRecursively()

    // delete all licenses directories recursively
    val licensesDir = OfflineCache.licenseRootDir(appContext)
    licensesDir.deleteRecursively()
  }

  fun setConfig(config: DownloadConfig) {
    // Stored before applyConfig so the handler's next tick reads the new progress interval.
    this.config.set(config)
    eventHandler.applyConfig(config)
  }

  fun setRequirements(requirements: Set<DownloadRequirement>) {
    // Flags are saved first so requirements reflects the new set at once, before
    // ApplyRequirementsAction applies it to the library manager.
    val value = requirements.requirementFlags
    requirementFlags.set(value)
    eventHandler.applyRequirements(value)
  }

  /**
   * The percentage is usable over total space of the volume holding the app cache directory,
   * truncated by integer division: with 15 GB usable of 64 GB it is 1500 / 64 = 23, so requires =
   * 25 throws NotEnoughSpaceException(23, 25) while requires = 23 passes.
   */
  fun checkAvailableSpace(@IntRange(from = 0L, to = 100L) requires: Int) {
    val cacheDir = appContext.cacheDir
    val availablePercentage = (cacheDir.usableSpace * 100 / cacheDir.totalSpace).toInt()
    if (availablePercentage < requires) {
      throw NotEnoughSpaceException(availablePercentage, requires)
    }
  }

  /**
   * Nothing runs until subscription, and the callable blocks on loading, preparation and file
   * downloads, so the Single should be subscribed on a background scheduler; it emits the media id
   * whose download was queued.
   */
  fun getDownloadMediaSingle(
      source: MediaItem,
      params: OfflineConfig = VideoDownloadParams(),
      loader: MediaLoader = Player.player.stateStore
  ): Single<String> {
    return Single.fromCallable(DownloadMediaCallable(params, loader, source))
  }

  /**
   * Blocks the calling thread until the helper reports prepared or failed; a preparation
   * IOException surfaces from blockingGet.
   */
  internal fun prepare(helper: DownloadHelper) {
    Single.create(DownloadPrepareSubscriber(helper)).blockingGet()
  }

  /**
   * Replaces each period's selections with what the default parameters pick, renderer by renderer,
   * skipping renderers those parameters disable; an existing override is passed as the only one.
   */
  internal fun selectDefaultTracks(helper: DownloadHelper) {
    val parameters = DownloadHelper.getDefaultTrackSelectorParameters(appContext)
    for (periodIndex in 0 until helper.periodCount) {
      helper.clearTrackSelections(periodIndex)
      val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
      for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        val override = parameters.getSelectionOverride(rendererIndex, trackGroups)
        if (!parameters.getRendererDisabled(rendererIndex)) {
          helper.addTrackSelectionForSingleRenderer(periodIndex, rendererIndex, parameters, override?.let { listOf(it) } ?: emptyList())
        }
      }
    }
  }

  // Returns the first format that carries DRM init data.
  private fun findDrmFormat(helper: DownloadHelper): Format? {
    // Search order is period, renderer, track group, then format, so the first match in that order
    // wins; null means no format is protected.
    for (periodIndex in 0 until helper.periodCount) {
      val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
      for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        for (trackGroupIndex in 0 until trackGroups.length) {
          val trackGroup = trackGroups.get(trackGroupIndex)
          for (formatIndex in 0 until trackGroup.length) {
            val format = trackGroup.getFormat(formatIndex)
            if (format.drmInitData != null) {
              return format
            }
          }
        }
      }
    }
    return null
  }

  /**
   * Returns the request unchanged when there is no Widevine protection, no license URL, no session
   * manager or no DRM format; otherwise returns a copy holding the downloaded key set id.
   */
  internal fun downloadLicense(
      helper: DownloadHelper,
      request: DownloadRequest,
      protections: Iterable<ContentProtection>?
  ): DownloadRequest {
    val widevine = protections?.firstOrNull { it.drmSystem == DrmSystem.WIDEVINE } ?: return request
    if (widevine.licenseUrl.isNullOrEmpty()) {
      return request
    }
    val drmSessionManager = createSessionManager(listOf(widevine)) ?: return request
    val offlineLicenseHelper = OfflineLicenseHelper(drmSessionManager, DrmSessionEventListener.EventDispatcher())
    // The license helper is released even when the download throws or no DRM format is found,
    // since the format search sits inside the try.
    try {
      val format = findDrmFormat(helper) ?: return request
      val keySetId = offlineLicenseHelper.downloadLicense(format)
      return request.copyWithKeySetId(keySetId)
    } finally {
      offlineLicenseHelper.release()
    }
  }

  /**
   * index takes whatever the caller passes; DownloadMediaCallable passes the selected track's
   * resolution level.
   */
  internal fun createDownloadMeta(
      mediaItem: ExoMediaItem,
      coverImageUri: Uri = Uri.EMPTY,
      index: Int = 0,
      params: OfflineConfig,
      headers: Map<String, String>?,
      contentProtections: List<ContentProtection>?,
      texts: List<MediaText>?,
      extra: String? = null
  ): DownloadMeta {
    val props = checkNotNull(mediaItem.localConfiguration) { "'localConfiguration' must not be null." }
    // Only the first protection whose system passes isDrmSupported chooses the license file
    // location; if none does, licenseFile is null.
    val drmSystem = contentProtections?.firstOrNull { isDrmSupported(it.drmSystem) }?.drmSystem
    val licenseFile: File? = drmSystem?.let { OfflineCache.protectedFile(appContext, it, mediaItem.mediaId) }
    val title = mediaItem.mediaMetadata.title?.toString()
    // Params other than VideoDownloadParams keep subtitles; with downloadTexts false, mediaTexts
    // becomes null.
    val downloadTexts = (params as? VideoDownloadParams)?.downloadTexts ?: true
    return DownloadMeta(
        props.uri,
        licenseFile,
        extra,
        title,
        coverImageUri,
        index,
        secureParameters = headers,
        contentProtections = contentProtections,
        mediaTexts = texts.takeIf { downloadTexts }
    )
  }

  internal fun createMediaItem(
      stream: MediaStream,
      mediaId: String,
      title: String? = null,
      keySetId: ByteArray? = null
  ): ExoMediaItem {
    return ExoMediaItem.Builder().apply {
      setMediaId(mediaId)
      // downloadUri is used unless it equals Uri.EMPTY.
      setUri(if (stream.downloadUri == Uri.EMPTY) stream.uri else stream.downloadUri)
      val downloadType = stream.inferDownloadType()
      if (downloadType == DownloadType.PROGRESSIVE) {
        // Progressive downloads use a cache key taken from the playback URI and the media id, as
        // offline playback builds it, so playback finds the cached bytes even when they were
        // fetched from downloadUri.
        setCustomCacheKey(CacheKeyResolver.getCacheKeyFromUri(stream.uri, mediaId))
      }
      setMimeType(downloadType.mimeType)
      // keySetId, when given, is passed to the DRM config; DownloadMediaCallable calls this
      // without one.
      createMediaDrmConfig(stream.contentProtections, keySetId)?.let { setDrmConfiguration(it) }
      if (!title.isNullOrEmpty()) {
        setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
      }
    }.build()
  }

  /**
   * Returns a file URI to the cached copy, or remoteUri unchanged when it has no path or the
   * download fails; any earlier file at the target is removed first.
   */
  fun cacheCoverImage(mediaId: String, remoteUri: Uri): Uri {
    var uri = remoteUri
    val remoteFileName = remoteUri.path.orEmpty()
    if (remoteFileName.isNotEmpty()) {
      val cacheFile = OfflineCache.contentDir(appContext, mediaId)
      runCatching {
        FileDownloader(remoteUri, cacheFile).run {
          remove()
          download(null)
        }
      }.onSuccess {
        uri = cacheFile.toUri()
      }.onFailure {
        Logger2.w(LOG_TAG, "Failed to download cover image.", it)
      }
    }
    return uri
  }

  /**
   * Null when offline playback is not among features or id is null; otherwise the lookup goes
   * through the read-only view, so it also works before the index is loaded.
   */
  fun getOfflineDownload(id: String?, features: Set<PlaybackFeature>): Download? {
    return when {
      !features.contains(PlaybackFeature.OFFLINE_PLAYBACK) || id == null -> null
      else -> readOnlyDownloads[id]
    }
  }


    /**
     * Unlike serviceClass, each call resolves the class again instead of returning the cached
     * value.
     */
    object DownloadServiceClassProvider : () -> Class<out PrismDownloadService> {
        override fun invoke(): Class<out PrismDownloadService> = findServiceClass()
    }

    /**
     * Each call builds a new library manager and registers managerListener on it, instead of
     * returning the lazily cached downloadManager.
     */
    object DownloadManagerProvider : () -> ExoDownloadManager {
        override fun invoke(): ExoDownloadManager = createDownloadManager()
    }

    /**
     * Performs one complete download request synchronously: space check, media load, subtitle
     * caching, stream selection, helper preparation, request building with meta, optional license,
     * then handing the request to the service.
     */
    class DownloadMediaCallable(
        private val params: OfflineConfig,
        private val loader: MediaLoader,
        private val mediaItem: MediaItem
    ) : Callable<String?> {
        override fun call(): String? {
            val limit = params.minStorageSpacePercentage
            // A limit of zero or less skips the space check.
            if (limit > 0L) {
                checkAvailableSpace(limit)
            }
            // error throws IllegalStateException for any other params type.
            val videoDownloadParams = (params as? VideoDownloadParams) ?: error("'params' must be 'VideoDownloadParams'.")
            val prism = loader.load(mediaItem).blockingGet()
            // Ads, live media and media without an id are refused with IllegalArgumentException.
            val mediaId = (if (prism.isAd || prism.isLive) {
                null
            } else {
                prism.mediaMeta.id
            }) ?: throw IllegalArgumentException("Failed to get mediaId from Media. id: ${prism.mediaMeta.id}, isAd: ${prism.isAd}, isLive: ${prism.isLive}")

            // Texts without a URI pass through unchanged; a null text list stays null.
            val subtitles = prism.mediaTexts?.map { text ->
                val uri = text.uri ?: return@map text
                // Each subtitle is stored under the media id, and any earlier copy is removed
                // before downloading.
                OfflineCache.remoteFile(context, mediaId, uri).let { cacheFile ->
                    val downloader = FileDownloader(uri, cacheFile)
                    runCatching {
                        downloader.remove()
                        downloader.download(null)
                    }.let { result ->
                        // On failure the subtitle keeps pointing at its remote source.
                        result.exceptionOrNull()
                            ?.also { e ->
                                Logger2.warnWithThrowable(
                                    "DownloadManager",
                                    "Failed to download subtitles.",
                                    e
                                )
                            }
                            ?.let { text }
                            ?: text.copy(uri = cacheFile.toFileUri())
                    }
                }
            }

            // Only the first stream set is considered; a missing one gives the selector an empty
            // list.
            val stream = prism.mediaStreamSets.firstOrNull()?.mediaStreams.orEmpty()
                .let {
                    VideoQualitySelector.selectStream(
                        it,
                        videoDownloadParams.preferredResolution,
                        VideoQualitySelector.SelectionPolicy.DEFAULT_HIGH
                    )
                }

            val httpFactory = buildSourceFactory(Player.player.context, null)
            // Non-video tracks fall back to level 0; the value is stored as the meta's index.
            val resolution = (stream.track as? VideoTrack)?.level ?: 0
            val mediaSource = createMediaItem(
                stream,
                mediaId,
                prism.mediaMeta.title
            )
            val helper = DownloadHelper.forMediaItem(
                context,
                mediaSource,
                ExtendedRenderersFactory(context).apply {
                    setMediaCodecSelector(FeatureCodecSelector(PlaybackFeature.values().toSet()))
                },
                httpFactory
            )

            // The try covers everything that needs the prepared helper, including the license
            // download, which reads its track info; the helper is released in finally before the
            // request is sent.
            return try {
                helper.awaitPrepared()
                helper.selectAllTracks()
                // Without a cover image Uri.EMPTY is used, and cacheCoverImage returns it
                // unchanged because its path is empty.
                val poster = prism.mediaResource.coverImage ?: Uri.EMPTY
                val coverImage = if (params.downloadCoverImage) {
                    cacheCoverImage(mediaId, poster)
                } else {
                    poster
                }
                // The serialized meta travels in the request's data bytes, with the media id as
                // request id.
                val download = helper.getDownloadRequest(
                    mediaId,
                    createDownloadMeta(
                        mediaSource,
                        coverImage,
                        resolution,
                        params,
                        stream.secureParameters,
                        stream.contentProtections,
                        subtitles,
                        stream.uri.parseSecureHlsDownloadUri().second
                    ).toByteArray()
                )
                if (videoDownloadParams.licenseRequired) {
                    downloadLicense(helper, download, stream.contentProtections)
                } else {
                    download
                }
            } finally {
                helper.release()
            }.let {
                // foreground true asks for the service to be started in the foreground.
                DownloadService.sendAddDownload(
                    context,
                    serviceClass,
                    it,
                    true
                )
                if (prism.isAd || prism.isLive) {
                    null
                } else {
                    prism.mediaMeta.id
                }
            }
        }
    }

    /**
     * Adapts DownloadHelper's callback-based preparation to a Single so prepare can block on it.
     */
    private class DownloadPrepareSubscriber(private val helper: DownloadHelper) :
        SingleOnSubscribe<Unit> {
        override fun subscribe(emitter: SingleEmitter<Unit>) {
            val callback = DownloadHelperCallback(emitter)
            helper.prepare(callback)
        }

        private class DownloadHelperCallback(
            private val emitter: SingleEmitter<Unit>
        ) : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                // Emitting is skipped once the subscriber has disposed.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(Unit)
                }
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }

        }
    }

    /**
     * Stores the download in downloadsMap before notifying, so listeners that read the map already
     * see it.
     */
    class NotifyDownloadAddedAction(private val download: Download) :
        () -> Unit {
        override fun invoke() = notifyDownloadAdded()

        fun notifyDownloadAdded() {
            downloadsMap.put(download.request.id, download)
            listeners.forEach {
                it.onDownloadAdded(download)
            }
        }
    }

    class NotifyDownloadRemovedAction(private val download: Download) :
        () -> Unit {
        override fun invoke() = notifyDownloadRemoved()

        fun notifyDownloadRemoved() {
            // Removed from downloadsMap before listeners run.
            downloadsMap.remove(download.request.id)
            listeners.forEach {
                it.onDownloadRemoved(download)
            }
        }
    }

    class NotifyDownloadFailedAction(
        private val download: Download,
        private val exception: Exception?
    ) :
        () -> Unit {
        override fun invoke() = notifyDownloadFailed()

        fun notifyDownloadFailed() {
            // Failed downloads stay in downloadsMap with their failed state.
            downloadsMap.put(download.request.id, download)
            listeners.forEach {
                it.onDownloadFailed(download, exception)
            }
        }
    }

    class NotifyDownloadsLoadedAction(private val downloads: Map<String, Download>) :
        () -> Unit {
        override fun invoke() = notifyDownloadsLoaded()

        fun notifyDownloadsLoaded() {
            listeners.forEach { it.onDownloadsLoaded(downloads) }
        }
    }

    /**
     * requirementBits holds the not-met bits, which become notMetRequirementFlags before listeners
     * are told.
     */
    class NotifyRequirementsChangedAction(
        private val requirementBits: Int,
        private val requirements: Requirements
    ) : () -> Unit {
        override fun invoke() = notifyRequirementsChanged()

        fun notifyRequirementsChanged() {
            notMetRequirementFlags.set(requirementBits)
            listeners.forEach {
                it.onRequirementsChanged(requirements, requirementBits)
            }
        }
    }

    /**
     * Only notifies listeners; the state itself must already be stored in _state.
     */
    class NotifyStatesChangedAction(
        private val previous: DownloadState,
        private val current: DownloadState
    ) : () -> Unit {
        override fun invoke() = notifyStatesChanged()

        fun notifyStatesChanged() {
            listeners.forEach {
                it.onStateChanged(previous, current)
            }
        }
    }

    /**
     * Converts the raw flags to library Requirements and applies them to the shared manager,
     * creating it if it is not built yet.
     */
    class ApplyRequirementsAction(private val requirementBits: Int) :
        () -> Unit {
        override fun invoke() = applyRequirements()

        fun applyRequirements() {
            val requirements = Requirements(requirementBits)
            downloadManager.setRequirements(requirements)
        }
    }
}
