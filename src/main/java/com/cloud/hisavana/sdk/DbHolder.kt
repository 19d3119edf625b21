package com.cloud.hisavana.sdk

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.transsion.core.CoreUtil

/**
 * Holds the local default-ad database, opened on the context CoreUtil keeps.
 */
class DbHolder private constructor() {

    private var helper: Helper? = null

    /**
     * The writable database, or null before CoreUtil has a context. A new context (a new
     * CoreUtil.init) opens the database again through it.
     */
    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        val context = CoreUtil.getContext() ?: return null
        var current = helper
        if (current == null || current.context !== context) {
            current?.close()
            current = Helper(context)
            helper = current
        }
        return current.writableDatabase
    }

    private class Helper(val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

        override fun onCreate(db: SQLiteDatabase) {
            // One row per ad and code seat, so INSERT OR REPLACE replaces an ad saved again.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS default_ad ("
                        + "ad_creative_id INTEGER NOT NULL, codeSeatId TEXT NOT NULL, "
                        + "ad_type INTEGER, price REAL, ad_request_ver INTEGER, "
                        + "start_date TEXT, end_date TEXT, display_max_times INTEGER, "
                        + "displayed_times INTEGER DEFAULT 0, displayed_date TEXT, file_path TEXT, "
                        + "default_country_white TEXT, default_country_black TEXT, "
                        + "default_brand_white TEXT, default_brand_black TEXT, ad_bean TEXT, "
                        + "PRIMARY KEY (ad_creative_id, codeSeatId))"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Version 1 is the only schema so far.
        }
    }

    companion object {
        private const val DB_NAME = "default_ad.db"
        private const val DB_VERSION = 1

        @JvmField
        val instance = DbHolder()
    }
}
