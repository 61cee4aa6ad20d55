/*
 * Provides the single SQLite helper for the bookmarks database together with its column names and
 * create statement. A new database is built from CREATE_BOOKMARKS_TABLE. onConfigure turns on
 * foreign key enforcement for each connection, and onUpgrade moves a version 1 schema to version 2
 * by rebuilding the bookmarks table.
 */
package com.welmevo.privacybrowser.helpers

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

// `SCHEMA_VERSION` is used when upgrading databases.
private const val SCHEMA_VERSION = 2

/**
 * As a Kotlin object, it is created on first access and reads PrivacyBrowserApplication.instance
 * at that moment, so the application must already be set up.
 */
object BookmarksDatabaseHelper : SQLiteOpenHelper(PrivacyBrowserApplication.instance, BOOKMARKS_DATABASE,
        null, SCHEMA_VERSION) {
    /**
     * Create the database tables when the `BookmarkDatabaseHelper` is first created.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        // Create the `CREATE_BOOKMARKS_TABLE` table.
        sqLiteDatabase.execSQL(CREATE_BOOKMARKS_TABLE)
    }

    /**
     * Enable foreign key support.
     */
    override fun onConfigure(sqLiteDatabase: SQLiteDatabase) {
        // Enable support for foreign key constraints.
        sqLiteDatabase.setForeignKeyConstraintsEnabled(true)
    }

    /**
     * This method is only needed when a new database version is passed to the `BookmarksDatabaseHelper`.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldSchemaVersion: Int, newSchemaVersion: Int) {
        // Upgrade the database by checking each subsequent schema version.
        when(oldSchemaVersion) {
            // Version 1 is migrated by copying the rows into a fresh table, dropping the old one
            // and renaming the copy, with foreign key checks switched off around the swap.
            1 -> {
                sqLiteDatabase.execSQL("PRAGMA foreign_keys = OFF")
                // The column list mirrors CREATE_BOOKMARKS_TABLE, so the rebuilt table matches
                // what a new install creates.
                sqLiteDatabase.execSQL("""
                    CREATE TABLE bookmarks_aglo_security (
                        _id INTEGER PRIMARY KEY, bookmarkname TEXT, bookmarkurl TEXT,
                        parent_folder_id INTEGER, displayorder INTEGER, isfolder BOOLEAN,
                        folder_id INTEGER, favoriteicon BLOB
                    )
                """.trimIndent())
                // Copying _id unchanged keeps every row's identifier, so values in
                // parent_folder_id and folder_id that point at other rows still line up.
                sqLiteDatabase.execSQL("""
                    INSERT INTO bookmarks_aglo_security (
                        _id, bookmarkname, bookmarkurl, parent_folder_id, displayorder,
                        isfolder, folder_id, favoriteicon
                    )
                    SELECT _id, bookmarkname, bookmarkurl, parent_folder_id, displayorder,
                        isfolder, folder_id, favoriteicon FROM $BOOKMARKS_TABLE
                """.trimIndent())
                // The old table must be dropped before the rename, because the new name would
                // otherwise clash with it.
                sqLiteDatabase.execSQL("DROP TABLE $BOOKMARKS_TABLE")
                sqLiteDatabase.execSQL("ALTER TABLE bookmarks_aglo_security RENAME TO $BOOKMARKS_TABLE")
                sqLiteDatabase.execSQL("PRAGMA foreign_keys = ON")
            }
        }
    }
}


// Bookmarks database fields.
const val BOOKMARKS_DATABASE = "bookmarks.db"
/**
 * The migration SQL spells these names out literally, so renaming any of these constants also
 * requires editing onUpgrade.
 */
const val BOOKMARKS_TABLE = "bookmarks"
const val BOOKMARK_NAME = "bookmarkname"
const val BOOKMARK_URL = "bookmarkurl"
const val PARENT_FOLDER_ID = "parent_folder_id"
const val DISPLAY_ORDER = "displayorder"
const val IS_FOLDER = "isfolder"
const val FOLDER_ID = "folder_id"
const val FAVORITE_ICON = "favoriteicon"


/**
 * Declaring _id INTEGER PRIMARY KEY makes it SQLite's row id, so inserted rows get an id
 * automatically when none is given.
 */
const val  CREATE_BOOKMARKS_TABLE = "CREATE TABLE $BOOKMARKS_TABLE (${BaseColumns._ID} INTEGER PRIMARY KEY, $BOOKMARK_NAME TEXT, " +
        "$BOOKMARK_URL TEXT, $PARENT_FOLDER_ID INTEGER, $DISPLAY_ORDER INTEGER, $IS_FOLDER BOOLEAN, $FOLDER_ID INTEGER, " +
        "$FAVORITE_ICON BLOB)"
