/*
 * Exposes the SDK's log storage to other components through a ContentProvider that routes four URI
 * paths under the authority built from the app package name. The "events" path reads and writes
 * rows of the SQLite table "events" through NeloDbHelper, while "events_cache_size",
 * "project_version" and "install_id" are single values kept in a persistent setting or in files
 * written and read through CipherStore. onCreate registers the paths and opens the helpers before
 * any call is served. One shared flag, isDbWritable, turns the database off for every later
 * operation once opening it fails.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.persistent.LogsCacheSizePersistent
import com.naver.nelo.sdk.android.persistent.PersistentLoader
import com.naver.nelo.sdk.android.utils.LogConfig
import com.naver.nelo.sdk.android.utils.UuidUtils
import java.io.File
import java.util.UUID

class NeloDataContentProvider : ContentProvider() {
    /**
     * -1 is the code match returns for unregistered URIs, so it must differ from every constant in
     * the companion object.
     */
    var uriMatcher = UriMatcher(-1)
    /**
     * Null until onCreate runs with a context; every use dereferences it with !!, and the
     * resulting exception is caught by that method's outer catch.
     */
    var dbHelper: NeloDbHelper? = null
    /**
     * Cleared on the first SQLiteException while opening the writable database and never set back
     * here, so insert, bulkInsert, query, delete and update all refuse from then on, including
     * query paths that do not touch the database.
     */
    var isDbWritable = true
    internal lateinit var persistentCacheSize: LogsCacheSizePersistent
    override fun onCreate(): Boolean {
        try {
            context?.run {
                // If packageName throws UnsupportedOperationException, the fixed fallback name is
                // used, so the authority still gets the ".NeloDataContentProvider" suffix.
                val pkgName = try {
                    applicationContext.packageName
                } catch (e: UnsupportedOperationException) {
                    "com.naver.nelo.sdk.android.test"
                }
                val authority = pkgName + ".NeloDataContentProvider"
                uriMatcher.addURI(authority, "events", EVENTS)
                uriMatcher.addURI(
                    authority,
                    "events_cache_size", EVENTS_CACHE_SIZE
                )
                uriMatcher.addURI(authority, "project_version", PROJECT_VERSION)
                uriMatcher.addURI(authority, "install_id", INSTALL_ID)
                dbHelper = NeloDbHelper(this)
            }
            context?.run {
                // PersistentLoader must be initialised before getPersistent is called on the next
                // statement.
                PersistentLoader.init(this)
            }
            persistentCacheSize =
                PersistentLoader.getPersistent("logs_cache_size") as LogsCacheSizePersistent
        } catch (e: Exception) {
            Logger.logWarning(LogConfig.tag(), "NeloDataContentProvider, onCreate error", e)
            // Returning true even after a failure keeps the provider registered; members left
            // unset then fail inside each operation's own catch.
            return true
        }
        return true
    }

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        // super.attachInfo is what calls onCreate, so the internal logger is initialised only
        // after the matcher and helpers are set up.
        super.attachInfo(context, info)
        AppLogger.internalInit(context!!)
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * The result is the row URI with the new id appended only for an "events" insert; every other
     * path, and every rejected or failed insert, returns the URI unchanged.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (!isDbWritable) {
            Logger.logError(LogConfig.tag(), "insert: The current DB is not writable! ")
            return uri
        }
        if (values == null || values.size() == 0) {
            Logger.logError(LogConfig.tag(), "insert: ContentValues error!")
            return uri
        }
        try {
            when (uriMatcher.match(uri)) {
                EVENTS -> {
                    val database = try {
                        dbHelper!!.writableDatabase
                    } catch (e: SQLiteException) {
                        isDbWritable = false
                        Logger.logError(
                            LogConfig.tag(),
                            "db for insert turn not writable",
                            e
                        )
                        return uri
                    }
                    // All five columns must be present, otherwise nothing is written and the plain
                    // URI is returned.
                    if (!values.containsKey("data") || !values.containsKey("upload_mark") ||
                        !values.containsKey("created_at") || !values.containsKey("url") ||
                        !values.containsKey("log_type")
                    ) {
                        Logger.logError(
                            LogConfig.tag(),
                            "insert: ContentValues missing necessary key! "
                        )
                        return uri
                    }
                    // "_id" is the null-column hack, which lets SQLite insert a row even if every
                    // supplied value is null; the returned id is -1 on failure, which still gets
                    // appended.
                    val id = database.insert("events", "_id", values)
                    return ContentUris.withAppendedId(uri, id)
                }

                EVENTS_CACHE_SIZE -> {
                    persistentCacheSize.setValue(values.getAsLong(
                        "events_cache_size"
                    ))
                }

                PROJECT_VERSION -> {
                    val projectVersion = values.getAsString("project_version")

                    // get project token
                    val token = values.getAsString("project_token")
                    // The encoded token becomes the file name, so each project token has its own
                    // version file; query uses the same encoding to find it again.
                    val saveFile = CipherStore.encodeToBase64(token)

                    // get saved version file
                    val toSaveFile: File = LogConfig.projectFile(context!!, saveFile)
                    CipherStore.saveToFile(projectVersion, toSaveFile)
                }

                INSTALL_ID -> {
                    val token = values.getAsString("install_id")
                    val toSaveFile: File = LogConfig.installIdFile(context!!)
                    CipherStore.saveToFile(token, toSaveFile)
                }
                else -> {}
            }
        } catch (e: Exception) {
            Logger.logError(LogConfig.tag(), "db insert error", e)
        }
        return uri
    }

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        if (!isDbWritable) {
            Logger.logError(LogConfig.tag(), "bulkInsert: The current DB is not writable! ")
            return 0
        }
        var database: SQLiteDatabase? = null
        // Once the transaction has started, the full batch size is reported even if an insert fails
        var count = 0
        try {
            database = try {
                // SQLiteOpenHelper hands back the same cached database object, so the getter
                // inside each insert call joins this transaction.
                dbHelper!!.writableDatabase
            } catch (e: SQLiteException) {
                isDbWritable = false
                Logger.logError(LogConfig.tag(), "db for bulk insert turn not writable", e)
                return 0
            }
            database.beginTransaction()
            count = values.size
            var ind = 0
            while (ind < count) {
                // insert catches its own errors and does not rethrow, so one bad row does not stop
                // the loop or roll back the rest.
                insert(uri, values[ind])
                ind++
            }
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Logger.logError(LogConfig.tag(), "db bulk insert error", e)
        } finally {
            database?.endTransaction()
        }
        return count
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // When the database has been turned off, even the cache-size, version and install-id paths
        // return null.
        if (!isDbWritable) {
            Logger.logError(
                LogConfig.tag(),
                "query: The current DB is not available! "
            )
            return null
        }
        return try {
            when (uriMatcher.match(uri)) {
                EVENTS -> {
                    try {
                        // The events table is queried with no GROUP BY or HAVING; the caller's
                        // projection, selection, arguments and sort order are passed straight
                        // through.
                        dbHelper!!.writableDatabase.query(
                            "events", projection, selection, selectionArgs,
                            null, null, sortOrder
                        )
                    } catch (e: SQLiteException) {
                        isDbWritable = false
                        Logger.logError(LogConfig.tag(), "db for query turn not writable", e)
                        return null
                    }
                }

                EVENTS_CACHE_SIZE -> {
                    buildMatrixCursor(
                        "events_cache_size",
                        persistentCacheSize.getValue()
                    )
                }

                PROJECT_VERSION -> {
                    val versionFile = context?.let {
                        // For this path, selection carries the project token rather than SQL; a
                        // null selection throws here, and the outer catch turns that into a null
                        // cursor.
                        val token = CipherStore.encodeToBase64(selection!!)
                        LogConfig.projectFile(it, token)
                    }
                    // "NoSavedVersion" is returned when no version has been saved for this token.
                    val version = CipherStore.readFileOrDefault(
                        versionFile, "NoSavedVersion"
                    )
                    buildMatrixCursor("project_version", version)
                }

                INSTALL_ID -> {
                    var id: String? = "-"
                    // Locking on the companion object means two queries in this process cannot
                    // both find the file missing and each create a different ID.
                    synchronized(NeloDataContentProvider) {
                        id = if (LogConfig.installIdFile(context!!).exists()) {
                            CipherStore.readFileOrDefault(
                                context?.run { LogConfig.installIdFile(this) }, "-"
                            )
                        } else {
                            // Internal logging is switched on only on the first run, when no
                            // install ID exists yet.
                            AppLogger.internalLogEnabled = true
                            // Build InstallID
                            val toIdString =
                                UuidUtils.format(UUID.randomUUID(), "-")
                            // The new ID is saved only if non-empty, but it is returned either
                            // way, so the caller gets the value even when nothing was written.
                            if (!TextUtils.isEmpty(toIdString)) {
                                val saveFile: File = LogConfig.installIdFile(context!!)
                                CipherStore.saveToFile(toIdString, saveFile)
                            }
                            toIdString
                        }
                    }
                    buildMatrixCursor("install_id", id)
                }
                // Unmatched URIs still get a single-cell cursor without a column name
                else -> buildMatrixCursor(null, null)
            }
        } catch (e: Exception) {
            Logger.logError(LogConfig.tag(), "db query error", e)
            null
        }
    }

    override fun delete(
        uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        if (!isDbWritable) {
            Logger.logError(LogConfig.tag(), "delete: The current DB is not writable! ")
            return 0
        }
        var count = 0
        try {
            // Only "events" deletes rows; any other path returns a count of 0.
            when (uriMatcher.match(uri)) {
                EVENTS -> {
                    count = try {
                        dbHelper!!.writableDatabase.delete(
                            "events",
                            selection, selectionArgs
                        )
                    } catch (e: SQLiteException) {
                        isDbWritable = false
                        Logger.logError(
                            LogConfig.tag(),
                            "db for delete turn not writable",
                            e
                        )
                        return 0
                    }
                }

                else -> {}
            }
            return count
        } catch (e: Exception) {
            Logger.logError(LogConfig.tag(), "db delete error", e)
        }
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        if (!isDbWritable) {
            Logger.logError(LogConfig.tag(), "update: The current DB is not writable! ")
            return 0
        }
        var count = 0
        try {
            // Unlike the other operations, update does not check the URI, so every call, whatever
            // its path, updates the events table.
            val database = try {
                dbHelper!!.writableDatabase
            } catch (e: SQLiteException) {
                isDbWritable = false
                Logger.logError(LogConfig.tag(), "db for update turn not writable", e)
                return 0
            }
            // The count is the number of rows changed; it stays 0 if the update throws.
            count = database.update(
                "events",
                values, selection, selectionArgs
            )
        } catch (e: Exception) {
            Logger.logError(LogConfig.tag(), "db update error", e)
        }
        return count
    }

    /**
     * Builds a one-column, one-row cursor that wraps a single stored value; a null column name is
     * allowed.
     */
    private fun buildMatrixCursor(columnName: String?, value: Any?): Cursor {
        val matrixCursor = MatrixCursor(arrayOf(columnName))
        matrixCursor.newRow().add(value)
        return matrixCursor
    }

    /**
     * The match codes only need to be distinct from each other and from -1; their order has no
     * effect on routing.
     */
    companion object {
        const val EVENTS = 0x01
        const val EVENTS_CACHE_SIZE = 0x02
        const val PROJECT_VERSION = 0x04
        const val INSTALL_ID = 0x03
    }
}
