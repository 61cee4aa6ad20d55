package com.welmevo.privacybrowser.activities

import android.app.Activity
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.welmevo.privacybrowser.helpers.BookmarksDatabaseHelper
import com.welmevo.privacybrowser.helpers.CREATE_BOOKMARKS_TABLE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.priroto.messages.tap
import org.priroto.messages.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    // _id, name, url, parent folder, display order, is folder, folder id, icon (hex); stored out of display order.
    private val rows = listOf(
        listOf("1", "News", "https://news.example/", "0", "2", "0", null, "89"),
        listOf("2", "Banks", null, "0", "1", "1", "7001", "01"),
        listOf("3", "bKash", "https://www.bkash.com/", "7001", "1", "0", null, "8950"),
        listOf("4", "Docs", "https://docs.example/", "0", "0", "0", null, "FF"),
        listOf("5", "Nagad", "https://nagad.com.bd/", "7001", "0", "0", null, "00"))

    private val columns = listOf("_id", "bookmarkname", "bookmarkurl", "parent_folder_id", "displayorder", "isfolder", "folder_id")

    private fun all(db: SQLiteDatabase) = db.rawQuery("SELECT ${columns.joinToString()}, hex(favoriteicon) FROM bookmarks ORDER BY _id", null).use { c ->
        generateSequence { if (c.moveToNext()) (0..7).map { if (c.isNull(it)) null else c.getString(it) } else null }.toList()
    }

    @Test fun schemaOneDatabaseIsUpgradedAndBrowsed() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("bookmarks.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(CREATE_BOOKMARKS_TABLE)
            for (row in rows) db.insert("bookmarks", null, ContentValues().apply {
                columns.forEachIndexed { i, column -> put(column, row[i]) }
                put("favoriteicon", row[7]!!.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
            })
            db.version = 1
        }

        val activity: Activity = Robolectric.buildActivity(BookmarksActivity::class.java).setup().get()
        val db = BookmarksDatabaseHelper.readableDatabase
        assertEquals(2, db.version)
        assertEquals(rows, all(db))
        val screen = { texts(activity.window.decorView) }
        val top = listOf("Bookmarks", "Docs", "▸ Banks", "News")
        assertEquals(top, screen())

        tap(activity.window.decorView, "▸ Banks")
        assertEquals(listOf("Banks", "Nagad", "bKash"), screen())
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(top, screen())

        tap(activity.window.decorView, "News")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainWebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://news.example/", started.getStringExtra("url"))
    }
}
