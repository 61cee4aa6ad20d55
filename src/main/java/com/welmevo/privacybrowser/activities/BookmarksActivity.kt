package com.welmevo.privacybrowser.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import com.welmevo.privacybrowser.helpers.BOOKMARKS_TABLE
import com.welmevo.privacybrowser.helpers.BOOKMARK_NAME
import com.welmevo.privacybrowser.helpers.BOOKMARK_URL
import com.welmevo.privacybrowser.helpers.BookmarksDatabaseHelper
import com.welmevo.privacybrowser.helpers.DISPLAY_ORDER
import com.welmevo.privacybrowser.helpers.FOLDER_ID
import com.welmevo.privacybrowser.helpers.IS_FOLDER
import com.welmevo.privacybrowser.helpers.PARENT_FOLDER_ID

import org.priroto.messages.aglo.AgloUi

class BookmarksActivity : Activity() {
    // The folders that are open, from the top folder (0) to the one shown.
    private val folders = mutableListOf(0L)

    // The names of the open folders, used as the screen's title.
    private val titles = mutableListOf("Bookmarks")

    /**
     * Show the top folder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Run the default commands.
        super.onCreate(savedInstanceState)

        // List the top folder.
        render()
    }

    /**
     * List the bookmarks and folders of the current folder by display order.
     */
    private fun render() {
        // Create the column with the folder's name.
        val root = AgloUi.column(this)
        AgloUi.addText(root, titles.last(), 28f, true)

        // Get the items of the current folder.
        BookmarksDatabaseHelper.readableDatabase.rawQuery("SELECT $BOOKMARK_NAME, $BOOKMARK_URL, $IS_FOLDER, $FOLDER_ID FROM $BOOKMARKS_TABLE WHERE $PARENT_FOLDER_ID = ? ORDER BY $DISPLAY_ORDER ASC",
            arrayOf(folders.last().toString())).use { cursor ->
            // Add a button for each item.
            while (cursor.moveToNext()) {
                val name = cursor.getString(0) ?: ""
                if (cursor.getInt(2) == 1) {
                    // A folder opens its items.
                    val folderId = cursor.getLong(3)
                    AgloUi.button(root, "▸ $name", false) { folders.add(folderId); titles.add(name); render() }
                } else {
                    // A bookmark opens its URL in the browser.
                    val url = cursor.getString(1) ?: ""
                    AgloUi.button(root, name, false) { startActivity(Intent(this, MainWebViewActivity::class.java).putExtra("url", url)) }
                }
            }

            // Say so when the folder is empty.
            if (cursor.count == 0) AgloUi.addText(root, "No bookmarks yet.", 16f, muted = true)
        }

        // Display the column.
        AgloUi.show(this, root)
    }

    /**
     * Go up one folder, or close the bookmarks from the top folder.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (folders.size > 1) {
            // Show the parent folder.
            folders.removeAt(folders.lastIndex)
            titles.removeAt(titles.lastIndex)
            render()
        } else {
            // Close the activity.
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
