/*
 * Opens the app's SQLite database for stored log events, creating an events table and an index on
 * created_at. An upgrade drops the table and rebuilds it, so any stored rows are lost. No
 * migration is attempted.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig

class NeloDbHelper(context: Context?) : SQLiteOpenHelper(
  context, DATABASE_NAME, null, VERSION
) {
  override fun onCreate(db: SQLiteDatabase) {
    Logger.warn(LogConfig.logger, "Creating a new Nelo DB")
    db.execSQL(CREATE_TABLE_SQL)
    db.execSQL(CREATE_INDEX_SQL)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    Logger.warn(LogConfig.logger, "Upgrading")
    // Dropping the table also drops time_idx, which is why the index is created again below.
    db.execSQL("DROP TABLE IF EXISTS events")
    db.execSQL(CREATE_TABLE_SQL)
    db.execSQL(CREATE_INDEX_SQL)
  }

  companion object {
    /**
     * Each row holds event data and its url, a log type, an upload mark and a creation time; _id
     * grows with every insert.
     */
    private const val CREATE_TABLE_SQL = "CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, url TEXT NOT NULL, log_type INTEGER NOT NULL, upload_mark INTEGER NOT NULL, created_at INTEGER NOT NULL);"
    private const val CREATE_INDEX_SQL = "CREATE INDEX IF NOT EXISTS time_idx ON events (created_at);"
    private const val DATABASE_NAME = "nelologdata"
    /**
     * Raising this number makes existing databases go through onUpgrade.
     */
    private const val VERSION = 1
  }
}
