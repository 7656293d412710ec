/*
 * Stores log events and a few settings in a ContentProvider reached through four content URIs
 * built from the app's package name, and reads them back. Before inserting events, it compares the
 * database file's size with a cap; while the file is over the cap, it deletes the oldest rows in
 * batches that grow or shrink. Each stored row holds the JSON text, a tab and the text's hashCode,
 * passed through CipherStore. loadEventData undoes this, drops rows whose hash does not match, and
 * returns a JSON array with the last `_id` read, which fits the `_id <= ?` filter of
 * deleteEventsBeforeId. Event-table methods are @Synchronized on the object; the settings
 * commit/get methods are not.
 */
package com.naver.nelo.sdk.android.buffer

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import app.config.CacheConfig.INSTANCE as CacheConfig
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.log.LogBuilder
import com.naver.nelo.sdk.android.log.LogRecord
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.JsonFormatter
import com.naver.nelo.sdk.android.utils.LogConfig.getLogger as getInternalLogger
import java.io.File

/**
 * EventBuffer — NELO 이벤트 영속 버퍼 (ContentProvider 백엔드).
 *
 * `NeloDataContentProvider` 의 ContentResolver 를 통해 이벤트, 캐시 사이즈,
 * install id, 프로젝트 버전을 저장하고 조회한다.
 */
@SuppressLint("StaticFieldLeak")
object EventBuffer {
    /**
     * Read once, when the object is first touched, and kept for the life of the process; every URI
     * and the resolver below come from it.
     */
    private val appContext: Context = AppLogger.getContext()

    /** 한 번 long 으로 캐시 (-1 = unknown). */
    var cachedMaxEventDBSize: Long = -1

    /**
     * Assigned in init from appContext. It is a public var, so any code that replaces it redirects
     * every query, insert and delete here.
     */
    var contentResolver: ContentResolver

    /** 이벤트 데이터베이스 파일 (`nelologdata`). 용량 계산에 사용. */
    private val databaseFile: File

    /** 4 개 ContentProvider Uri. 한 번만 minted. */
    private val eventsUri: Uri
    private val cacheSizeUri: Uri
    private val installIdUri: Uri
    private val projectVersionUri: Uri

    /**
     * Runs once, on first access to the object; the empty init() method exists only to force this
     * step early.
     */
    init {
        val applicationContext = appContext.applicationContext
        val packageName = applicationContext.packageName
        contentResolver = appContext.contentResolver
        // getDatabasePath returns a path even when the file does not exist yet; getRequiredSpace
        // then reports 0 bytes needed, so no cleanup runs.
        databaseFile = appContext.getDatabasePath("nelologdata")
        // All four URIs share the authority `<package>.NeloDataContentProvider`. They resolve only
        // if a provider with that authority is registered in the app. Otherwise the resolver calls
        // fail, and each method catches and logs the failure.
        eventsUri = Uri.parse("content://$packageName.NeloDataContentProvider/events")
        cacheSizeUri = Uri.parse("content://$packageName.NeloDataContentProvider/events_cache_size")
        installIdUri = Uri.parse("content://$packageName.NeloDataContentProvider/install_id")
        projectVersionUri = Uri.parse("content://$packageName.NeloDataContentProvider/project_version")
    }

    /**
     * 새 [LogRecord] 를 JSON 으로 변환해 ContentProvider 에 INSERT. 저장 전
     * [CipherStore] 로 암호화 + checksum 트레일러(`\t<hash>`) 부여.
     *
     * 저장 공간이 부족하면 [deleteOldestEvents] 를 호출해 자동 회수 후 재시도.
     *
     * @return 테이블 row 수 (`-1` = 실패, `-2` = 공간 회수 실패).
     */
    @Synchronized
    fun insertEvent(log: LogRecord): Int {
        // Built outside the try block, so an exception from toJsonObject reaches the caller
        // instead of producing -1.
        val json = log.toJsonObject()

        val reportUrl = log.getReportServer()
        var result = -1
        var cursor: Cursor? = null

        try {
            // A positive value means the file size plus this record's estimate is over
            // getMaxEventDBSize by that many bytes.
            var requiredSpace = getRequiredSpace(log)
            var neededEventNum = MIN_CLEANUP_BATCH

            // Each pass deletes neededEventNum oldest rows and measures again. The loop ends only
            // when the record fits or a deletion removes nothing.
            while (requiredSpace > 0) {
                getInternalLogger().warn("Not enough space will delete some old events to free $requiredSpace bytes")
                result = deleteOldestEvents(neededEventNum)
                getInternalLogger().debug("cleanupEvents result: $result")
                // 0 means the cursor was null or no rows matched; -1 means the query or delete
                // threw. In both cases nothing is inserted.
                if (result <= 0) {
                    getInternalLogger().warn("Delete old events failed")
                    return -2
                }

                val newRequiredSize = getRequiredSpace(log)
                // Doubles the batch when a pass freed less than 1/20 of what was needed. Example:
                // needed 10000 bytes and now 9600, so 400 were freed; 20*400 = 8000 < 10000, and
                // the batch goes 1 -> 2. If the file did not shrink, the freed amount is 0 or
                // negative, and the batch doubles as well.
                if (neededEventNum < MAX_CLEANUP_BATCH && newRequiredSize > 0
                    && GROW_RATIO * (requiredSpace - newRequiredSize) < requiredSpace
                ) {
                    // Growth happens only while the batch is below 32, so the batch runs 1, 2, 4,
                    // 8, 16, 32 and never exceeds 32.
                    neededEventNum *= BATCH_STEP
                } else if (neededEventNum > MIN_CLEANUP_BATCH && newRequiredSize > 0
                    && SHRINK_RATIO * (requiredSpace - newRequiredSize) > requiredSpace
                ) {
                    // Halves the batch when a pass freed more than a quarter of what was needed.
                    // Example: needed 10000 bytes and now 5000; 4*5000 = 20000 > 10000, so 4 -> 2.
                    // It never goes below 1.
                    neededEventNum /= BATCH_STEP
                }
                requiredSpace = newRequiredSize
            }

            val logToSave = ContentValues()
            val dataString = json.toString()
            getInternalLogger().debug(
                "addJSON: Log(projectUrl='${log.getReportServer()}', logType=${log.getType()}, " +
                    "time=${log.getTimestamp()}, attributes=${JsonFormatter.formatJson(dataString)})",
            )

            // Checksum trailer: the JSON text, a tab, then the decimal hashCode of that same text.
            // loadEventData splits at the first tab and compares the two parts.
            val dataToSave = StringBuilder(dataString)
                .append("\t")
                .append(dataString.hashCode())
                .toString()
            logToSave.put("data", CipherStore.encrypt(dataToSave))
            logToSave.put("upload_mark", 0)
            // created_at is what deleteEventsBeforeTime filters on and what getUrls orders by.
            logToSave.put("created_at", log.getTimestamp())
            // url is the partition key used by the filtered delete, load, count and getUrls
            // queries.
            logToSave.put("url", reportUrl)
            // The log type is stored as its code. Every filter here compares it to
            // `type.toString()`.
            logToSave.put("log_type", log.getType().code())

            contentResolver.insert(eventsUri, logToSave)

            val countResult = arrayOf("_id")
            // Counts every row in the table, not only the one just inserted, so the return value
            // is the total stored count.
            cursor = contentResolver.query(eventsUri, countResult, null, null, null)
            // If the cursor is null, result keeps its earlier value: -1, or the last delete count
            // from the cleanup loop.
            cursor?.let { result = it.getCount() }
        } catch (ex: Exception) {
            // Any provider or encryption failure lands here. The method then returns -1, or a
            // leftover cleanup count, instead of throwing.
            getInternalLogger().warn("addJSON error", ex)
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * 여러 [LogRecord] 를 한 번에 INSERT (`bulkInsert`). [insertEvent] 와 동일한
     * 용량-관리 정책 적용.
     */
    @Synchronized
    fun insertEvents(logList: List<LogRecord>): Int {
        var result = -1
        var cursor: Cursor? = null

        try {
            // Sums the estimates of all records, so cleanup frees room for the whole list before
            // any record is inserted.
            var requiredSpace = getRequiredSpaceForList(logList)
            var neededEventNum = MIN_CLEANUP_BATCH

            while (requiredSpace > 0) {
                getInternalLogger().warn("Not enough space will delete some old events to free $requiredSpace bytes")
                result = deleteOldestEvents(neededEventNum)
                getInternalLogger().debug("cleanupEvents result: $result")
                if (result <= 0) {
                    getInternalLogger().warn("Delete old events failed")
                    return -2
                }

                val newRequiredSize = getRequiredSpaceForList(logList)
                if (neededEventNum < MAX_CLEANUP_BATCH && newRequiredSize > 0
                    && GROW_RATIO * (requiredSpace - newRequiredSize) < requiredSpace
                ) {
                    neededEventNum *= BATCH_STEP
                } else if (neededEventNum > MIN_CLEANUP_BATCH && newRequiredSize > 0
                    && SHRINK_RATIO * (requiredSpace - newRequiredSize) > requiredSpace
                ) {
                    neededEventNum /= BATCH_STEP
                }
                requiredSpace = newRequiredSize
            }

            // One slot per record. Every slot is filled in the loop, so no null reaches
            // bulkInsert.
            val valuesArray = arrayOfNulls<ContentValues>(logList.size)
            var index = 0
            for (log in logList) {
                val json = log.toJsonObject()
                val logToSave = ContentValues()
                val dataString = json.toString()
                getInternalLogger().debug(
                    "addJSONList: Log(projectUrl='${log.getReportServer()}', logType=${log.getType()}, " +
                        "time=${log.getTimestamp()}, attributes=${JsonFormatter.formatJson(dataString)})",
                )

                val dataToSave = StringBuilder(dataString)
                    .append("\t")
                    .append(dataString.hashCode())
                    .toString()
                logToSave.put("data", CipherStore.encrypt(dataToSave))
                logToSave.put("upload_mark", 0)
                logToSave.put("created_at", log.getTimestamp())
                logToSave.put("url", log.getReportServer())
                logToSave.put("log_type", log.getType().code())
                valuesArray[index++] = logToSave
            }

            // All rows go to the provider in a single bulkInsert call. No row is inserted until
            // every row has been built.
            contentResolver.bulkInsert(eventsUri, valuesArray)

            val countResult = arrayOf("_id")
            // The returned value is again the total row count of the table after insertion.
            cursor = contentResolver.query(eventsUri, countResult, null, null, null)
            cursor?.let { result = it.getCount() }
        } catch (ex: Exception) {
            getInternalLogger().warn("addJSONList error", ex)
        } finally {
            // The close is wrapped so that a failure while closing does not replace the row count
            // computed above.
            try {
                cursor?.close()
            } catch (e: Exception) {
                getInternalLogger().warn("addJSONList close error", e)
            }
        }
        return result
    }

    /**
     * [log] 한 건을 저장하기 위해 추가로 필요한 디스크 공간 (bytes). 음수면
     * 충분히 여유, 양수면 그만큼 회수 필요.
     */
    @SuppressLint("UsableSpace")
    fun getRequiredSpace(log: LogRecord = LogBuilder.createDefault()): Long {
        // Example: a 15 MiB file, a 2 MiB estimate and a 16 MiB cap give 1048576 bytes to free. A
        // 10 MiB file gives -4 MiB, which means the record fits.
        val requiredSize: Long
        val dataFile = databaseFile
        // A missing database file counts as exactly fitting (0), so insertion proceeds without
        // cleanup.
        requiredSize = if (!dataFile.exists()) {
            0L
        } else {
            dataFile.length() + log.estimateSize() - getMaxEventDBSize()
        }
        return requiredSize
    }

    /**
     * 복수 [log] 를 저장하기 위해 추가로 필요한 디스크 공간 (bytes).
     * [getRequiredSpace] 와 동일 컨벤션.
     */
    @SuppressLint("UsableSpace")
    fun getRequiredSpaceForList(logList: List<LogRecord>): Long {
        val dataFile = databaseFile
        var requiredSize: Long = 0

        if (dataFile.exists()) {
            var sizeToInsert = 0L
            for (log in logList) {
                sizeToInsert += log.estimateSize()
            }
            // For an empty list this is just the file length minus the cap.
            requiredSize = dataFile.length() + sizeToInsert - getMaxEventDBSize()
        }
        return requiredSize
    }

    /**
     * `_id` 가 [endId] 이하인 이벤트를 삭제. [urlType] / [logTypeType] 으로 범위 제한 가능.
     *
     * @return 남은 row 수 (`-1` = query 실패).
     */
    @Synchronized
    fun deleteEventsBeforeId(
        endId: String?,
        urlType: String? = null,
        logTypeType: Int? = null,
    ): Int {
        var afterDeleteCursor: Cursor? = null
        var result = -1
        try {
            val query = arrayOf("_id")

            // Without urlType, logTypeType is ignored: every row up to endId is deleted, and the
            // count covers the whole table.
            if (urlType == null) {
                contentResolver.delete(eventsUri, "_id <= ?", arrayOf(endId))
                afterDeleteCursor = contentResolver.query(eventsUri, query, null, null, null)
            } else {
                var gte = "_id <= ? and url = ?"
                var gteParams = arrayOf(endId, urlType)
                var rangeParams = arrayOf(urlType)
                var range = "url = ?"
                // logTypeType narrows both the delete and the remaining-row count; it only takes
                // effect together with urlType.
                if (logTypeType != null) {
                    gte = "_id <= ? and url = ? and log_type = ?"
                    gteParams = arrayOf(endId, urlType, logTypeType.toString())
                    rangeParams = arrayOf(urlType, logTypeType.toString())
                    range = "url = ? and log_type = ?"
                }
                contentResolver.delete(eventsUri, gte, gteParams)
                // The remaining count is taken within the same url (and log_type) scope as the
                // delete, not over the whole table.
                afterDeleteCursor = contentResolver.query(eventsUri, query, range, rangeParams, null)
            }

            afterDeleteCursor?.let { result = it.getCount() }
        } catch (e: Exception) {
            getInternalLogger().warn("cleanupEventsBeforeId error", e)
        } finally {
            try {
                afterDeleteCursor?.close()
            } catch (e: Exception) {
                getInternalLogger().warn("cleanupEventsBeforeId close error", e)
            }
        }
        return result
    }

    /**
     * [type] 의 [end] timestamp 이전 이벤트 삭제. 결과 count 는 반환하지 않음.
     */
    @Synchronized
    fun deleteEventsBeforeTime(type: Int, end: Long) {
        try {
            // Both bounds are inclusive: rows of that type with created_at equal to end are
            // removed too.
            contentResolver.delete(
                eventsUri,
                "log_type = ? and created_at <= ?",
                arrayOf(type.toString(), end.toString()),
            )
        } catch (e: Exception) {
            getInternalLogger().warn("cleanupEventsBeforeTime error, logType = $type, createTime = $end", e)
        }
    }

    /** 오래된 [num] 개 이벤트 삭제. 삭제된 row 수 반환 (`-1` = 실패). */
    @Synchronized
    fun deleteOldestEvents(num: Int): Int {
        var query: Cursor? = null
        var result: Int? = null
        try {
            val getCount = arrayOf("_id")
            val limit = num.toString()
            // The LIMIT is placed in the sort-order argument, because this query overload has no
            // separate limit parameter.
            query = contentResolver.query(eventsUri, getCount, null, null, "_id ASC LIMIT $limit")

            // insertEvent treats this 0 as a failed cleanup and returns -2.
            if (query == null) {
                getInternalLogger().warn("No event to release")
                return 0
            }

            val idList = ArrayList<String>(num)
            val buffer = StringBuilder(num * 2)

            // Builds one placeholder per id read. With three rows the clause becomes `_id IN
            // (?,?,?)`, and the three ids are bound in order.
            while (query.moveToNext()) {
                idList.add(query.getInt(query.getColumnIndexOrThrow("_id")).toString())
                buffer.append("?")
                if (!query.isLast) buffer.append(",")
            }

            val deleteWhere = "_id IN ($buffer)"
            result = contentResolver.delete(eventsUri, deleteWhere, idList.toTypedArray())
        } catch (ex: Exception) {
            getInternalLogger().warn("cleanupEventsByNum error", ex)
        } finally {
            query?.close()
        }
        // result stays null only if an exception was caught, so null maps to -1.
        return result ?: -1
    }

    /** 데이터베이스 캐시 사이즈 영속. */
    fun commitCacheSize(size: Long) {
        // This stores the value for other processes, which read it through getCacheSize. It does
        // not touch cachedMaxEventDBSize, so a process that has already cached a size keeps the
        // old one.
        try {
            val cv = ContentValues()
            cv.put("events_cache_size", size)
            contentResolver.insert(cacheSizeUri, cv)
        } catch (ex: Exception) {
            getInternalLogger().warn("commitCacheSize error", ex)
        }
    }

    /** install id 영속. */
    fun commitInstallId(installId: String) {
        try {
            val cv = ContentValues()
            cv.put("install_id", installId)
            contentResolver.insert(installIdUri, cv)
        } catch (ex: Exception) {
            getInternalLogger().warn("commitInstallId error", ex)
        }
    }

    /** 프로젝트 버전과 토큰 영속. */
    fun commitProjectVersion(version: String, project: String) {
        try {
            // Version and token are written in one row through a single insert.
            val cv = ContentValues()
            cv.put("project_version", version)
            cv.put("project_token", project)
            contentResolver.insert(projectVersionUri, cv)
        } catch (ex: Exception) {
            getInternalLogger().warn("commitProjectVersion error", ex)
        }
    }

    /** 저장된 모든 이벤트 삭제. */
    @Synchronized
    fun deleteAllEvents() {
        try {
            // A null selection matches every row in the events table.
            contentResolver.delete(eventsUri, null, null)
        } catch (e: Exception) {
            getInternalLogger().warn("deleteAllEvents error", e)
        }
    }

    /**
     * 이벤트 전송용 페이로드 생성.
     *
     * @param batchSize 한 번에 가져올 최대 이벤트 수
     * @param urlType   대상 URL (nullable)
     * @param type      logType filter (nullable)
     * @param maxBytes  응답 페이로드 최대 크기 (기본 512 KiB)
     *
     * @return [lastEventId, eventsJson] — 마지막 이벤트 ID + JSON 배열.
     *         빈 결과면 null.
     */
    @Synchronized
    fun loadEventData(
        batchSize: Int,
        urlType: String? = null,
        type: Int? = null,
        maxBytes: Long = 512 * 1024L,
    ): Array<String?>? {
        var query: Cursor? = null
        return try {
            var rangeException: Exception? = null
            try {
                // type is applied only together with urlType. Without urlType, the oldest
                // batchSize rows of any url and type are read.
                query = if (urlType != null) {
                    var range = "url=?"
                    var rangeParams = arrayOf(urlType)
                    if (type != null) {
                        range = "url=? and log_type=?"
                        rangeParams = arrayOf(urlType, type.toString())
                    }
                    val limit = batchSize.toString()
                    // A null projection requests all columns, because both `_id` and `data` are
                    // read below.
                    contentResolver.query(eventsUri, null, range, rangeParams, "_id ASC LIMIT $limit")
                } else {
                    val limit = batchSize.toString()
                    contentResolver.query(eventsUri, null, null, null, "_id ASC LIMIT $limit")
                }
            } catch (ex: Exception) {
                // A query failure is kept rather than thrown. It is logged at debug level later,
                // and the method then returns null.
                rangeException = ex
            }
            var lastEventId: String? = null
            var dataString: String?
            if (rangeException == null) {
                if (query != null) {
                    try {
                        val result = StringBuilder()
                        var lastId: String? = null
                        var separator = ","
                        result.append("[")
                        var totalSize = 0
                        // totalSize acts as a stop flag. Once the size limit is crossed it becomes
                        // 1, so the row that crossed the limit is still appended and the loop then
                        // ends.
                        while (query.moveToNext() && totalSize == 0) {
                            // lastId is set only on the cursor's last row or on the row that
                            // crosses the size limit. Setting it before decryption means a last
                            // row that fails to decrypt still counts as read.
                            if (query.isLast) {
                                separator = "]"
                                lastId = query.getString(
                                    query.getColumnIndexOrThrow("_id"),
                                )
                            }
                            try {
                                val encryptedData: String = query.getString(
                                    query.getColumnIndexOrThrow("data"),
                                )
                                var rawDataStr = CipherStore.decrypt(encryptedData)
                                if (!TextUtils.isEmpty(rawDataStr)) {
                                    val colonPos = rawDataStr.indexOf("\t")
                                    if (colonPos > -1) {
                                        val redundant = rawDataStr.substring(colonPos)
                                            .replace("\t".toRegex(), "")
                                        rawDataStr = rawDataStr.substring(0, colonPos)
                                        if (TextUtils.isEmpty(rawDataStr) || TextUtils.isEmpty(redundant)
                                            || redundant != rawDataStr.hashCode().toString()
                                        ) {
                                            // A row whose checksum does not match is skipped
                                            // without any separator. Rows that contain no tab are
                                            // accepted as they are.
                                            continue
                                        }
                                    }
                                    // Compares character counts, not encoded bytes. Example:
                                    // maxBytes 100, builder length 90 and a 20-char row give 110 >
                                    // 100, so this row ends the batch and its `_id` becomes
                                    // lastId.
                                    if (result.length + rawDataStr.length > maxBytes) {
                                        separator = "]"
                                        lastId = query.getString(
                                            query.getColumnIndexOrThrow("_id"),
                                        )
                                        totalSize = 1
                                    }
                                    // Drops the row's final character, taken to be the closing
                                    // brace, and appends a send time. For example, `{"a":1}`
                                    // becomes `{"a":1,"sendTime":<current millis>}`.
                                    result.append(rawDataStr, 0, rawDataStr.length - 1)
                                    result.append(",\"sendTime\":").append(System.currentTimeMillis())
                                    result.append("}")
                                    result.append(separator)
                                }
                            } catch (e: Exception) {
                                getInternalLogger().warn("generateDataString error", e)
                            }
                        }
                        // Removes a dangling comma left when the final row was skipped after
                        // earlier rows had been added with "," separators.
                        if (result.endsWith(',')) result.setLength(result.length - 1)
                        if (!result.endsWith(']')) result.append("]")
                        dataString = result.toString()
                        // If no row set lastId (for example, an empty cursor, where the text is
                        // just "[]"), the method returns null even though text was built.
                        lastEventId = lastId
                    } catch (e: Exception) {
                        dataString = null
                        lastEventId = null
                        rangeException = e
                    }
                } else {
                    dataString = null
                    lastEventId = null
                }
            } else {
                dataString = null
                lastEventId = null
            }
            var eventData: Array<String?>? = null
            if (rangeException != null) {
                getInternalLogger().debug(
                    "Could not pull records for Nelo Data out of database. Waiting to send.",
                    rangeException,
                )
                // Returning from inside the outer try still runs the finally block below, so the
                // cursor is closed.
                return null
            } else if (lastEventId != null) {
                eventData = arrayOf(lastEventId, dataString)
            }
            eventData
        } finally {
            query?.close()
        }
    }

    /** 매칭되는 이벤트 행 수 반환. 실패 시 `-1`. */
    @Synchronized
    fun getEventCount(urlType: String? = null, type: Int? = null): Int {
        var query: Cursor? = null
        var result: Int? = null
        try {
            val getCount = arrayOf("_id")
            // As in loadEventData, type is ignored when urlType is null.
            result = if (urlType == null) {
                query = contentResolver.query(eventsUri, getCount, null, null, null)
                // A null cursor makes `!!` throw. The catch below turns that into -1.
                query!!.getCount()
            } else {
                var range = "url=?"
                var rangeParams = arrayOf(urlType)
                if (type != null) {
                    range = "url=? and log_type=?"
                    rangeParams = arrayOf(urlType, type.toString())
                }
                query = contentResolver.query(eventsUri, getCount, range, rangeParams, null)
                query!!.getCount()
            }
        } catch (ex: Exception) {
            getInternalLogger().warn("getCount error", ex)
        } finally {
            query?.close()
        }
        return result ?: -1
    }

    /**
     * 데이터베이스 최대 사이즈 — 캐시된 값이 있으면 그 값, 메인 프로세스면
     * [CacheConfig] 의 값, 아니면 [getCacheSize] 값 (조회 성공 시 캐시), 그 외엔 기본값.
     */
    fun getMaxEventDBSize(): Long {
        // Once a non-main process has read a size from the provider, that size is returned for the
        // rest of the process's life.
        if (cachedMaxEventDBSize != -1L) {
            return cachedMaxEventDBSize
        }
        val isMainProcess = AppInfoUtils.isMainProcess(appContext)
        if (isMainProcess) {
            // The main process reads CacheConfig on every call and never fills the cache.
            return CacheConfig.getDiskCacheBytes()
        } else {
            val cacheSize = getCacheSize()
            // -1 means nothing is stored or the read failed. The 16 MiB default is used, and the
            // provider is queried again on the next call.
            if (cacheSize != -1L) {
                cachedMaxEventDBSize = cacheSize
                return cachedMaxEventDBSize
            }
        }
        return DEFAULT_MAX_EVENT_DB_SIZE
    }

    /** ContentProvider 에서 프로젝트 버전 조회. */
    fun getProjectVersion(project: String): String {
        var version = "NoSavedVersion"
        var query: Cursor? = null
        try {
            // The project string is passed as the selection argument with no selection args; the
            // provider decides how to match it.
            query = contentResolver.query(projectVersionUri, null, project, null, null)
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    // Reads column 0 of each row, so the last row wins. With no rows, or on
                    // failure, "NoSavedVersion" is returned.
                    version = query.getString(0)
                }
            }
        } catch (ex: Exception) {
            getInternalLogger().warn("getProjectVersion error", ex)
        } finally {
            query?.close()
        }
        return version
    }

    /**
     * 등록된 모든 URL — 오래된 것부터 반환. [type] 으로 필터.
     */
    @Synchronized
    fun getUrls(type: Int? = null): List<String> {
        val urlList = ArrayList<String>()
        var query: Cursor? = null
        try {
            var range: String?
            var rangeParams: Array<String>? = null
            // The projection is a column expression, not a plain column name.
            val distinctUrl = arrayOf("distinct url")
            if (type != null) {
                rangeParams = arrayOf(type.toString())
                // GROUP BY is appended inside the selection, so that each url yields one row that
                // the sort order below can rank.
                range = "log_type = ? and url IS NOT NULL GROUP BY url"
            } else {
                range = "url IS NOT NULL GROUP BY url"
            }
            // Orders urls by their earliest created_at, so the url holding the oldest pending
            // event comes first.
            query = contentResolver.query(eventsUri, distinctUrl, range, rangeParams, "MIN(created_at) ASC")

            if (query != null) {
                while (query.moveToNext()) {
                    try {
                        val url: String = query.getString(query.getColumnIndexOrThrow("url"))
                        urlList.add(url)
                    } catch (ex: Exception) {
                        getInternalLogger().warn("generateDataString error", ex)
                    }
                }
            }
        } catch (ex: Exception) {
            getInternalLogger().warn("getURLs error", ex)
        } finally {
            query?.close()
        }
        return urlList
    }

    /** 호출만으로 object 초기화를 유발한다. */
    fun init() {}

    /** ContentProvider 에 저장된 install id 조회. 없으면 빈 문자열. */
    fun getInstallId(): String {
        // Returns the value in column 0 of the last row, or "" when nothing is stored or the query
        // fails.
        var lastId = ""
        var query: Cursor? = null
        try {
            query = contentResolver.query(installIdUri, null, null, null, null)
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    lastId = query.getString(0)
                }
            }
        } catch (ex: Exception) {
            getInternalLogger().warn("getInstallId error", ex)
        } finally {
            query?.close()
        }
        return lastId
    }

    /** ContentProvider 에 저장된 캐시 사이즈 조회. 없으면 `-1`. */
    fun getCacheSize(): Long {
        // Returns column 0 of the last row as a long. -1 means nothing is stored or the query
        // failed; getMaxEventDBSize relies on this value.
        var cacheSize = -1L
        var query: Cursor? = null
        try {
            query = contentResolver.query(cacheSizeUri, null, null, null, null)
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    cacheSize = query.getLong(0)
                }
            }
        } catch (ex: Exception) {
            getInternalLogger().warn("getCacheSize error", ex)
        } finally {
            query?.close()
        }
        return cacheSize
    }

    // ---- Constants ----

    const val MAX_CLEANUP_BATCH: Int = 32
    /**
     * The starting cleanup batch and the floor that halving never goes below.
     */
    const val MIN_CLEANUP_BATCH: Int = 1
    /**
     * 16 * 1024 * 1024 = 16777216 bytes, used when neither CacheConfig nor the provider supplies a
     * cap.
     */
    private const val DEFAULT_MAX_EVENT_DB_SIZE: Long = 16L * 1024L * 1024L
    /**
     * The batch doubles when a pass freed less than 1/GROW_RATIO of the bytes still needed.
     */
    const val GROW_RATIO: Int = 20
    /**
     * The batch halves when a pass freed more than 1/SHRINK_RATIO of the bytes needed.
     */
    const val SHRINK_RATIO: Int = 4
    /**
     * Factor for both doubling and halving the batch.
     */
    const val BATCH_STEP: Int = 2
}
