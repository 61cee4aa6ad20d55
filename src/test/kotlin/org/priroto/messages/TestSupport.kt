/*
 * Shared helpers for the Robolectric activity tests. An in-memory table plays the phone's SMS
 * store, and a RoleManager shadow call grants the SMS role. Tests fill the table before launching
 * an activity. They then walk the view tree depth first to read texts and click by label, and poll
 * with waitFor whenever work finishes off the main thread. The tap and waitFor helpers idle
 * Robolectric's main looper by hand, so posted work runs only at those points.
 */
package org.priroto.messages

import android.app.role.RoleManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stands in for the phone's SMS store (authority "sms") in tests: the rows live in an in-memory table. */
class TestSmsProvider : ContentProvider() {
    /**
     * Assigned in onCreate, which runs when Robolectric sets the provider up, so the table exists
     * before any query or add.
     */
    private lateinit var db: SQLiteDatabase
    /**
     * Passing null to create gives a database kept only in memory that is lost with the provider.
     */
    override fun onCreate(): Boolean { db = SQLiteDatabase.create(null); db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER, type INTEGER, read INTEGER)"); return true }
    /**
     * The URI is ignored: every query runs against the one table, with selection and sort order
     * taken straight from the caller.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) = db.query("sms", projection, selection, args, null, null, sortOrder)
    /**
     * The row id from insert is appended to the URI; a failed insert returns -1, which then ends
     * up as the id.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("sms", null, values))
    /**
     * Updates and deletes are accepted but change no rows and report zero.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri) = "vnd.android.cursor.dir/sms"

    /**
     * type and read default to 1, so a row is an incoming, already-read message unless a test says
     * otherwise.
     */
    fun add(thread: Long, address: String, body: String, date: Long, type: Int = 1, read: Int = 1) =
        insert(Uri.parse("content://sms"), ContentValues().apply { put("thread_id", thread); put("address", address); put("body", body); put("date", date); put("type", type); put("read", read) })

    companion object { fun install(): TestSmsProvider = Robolectric.setupContentProvider(TestSmsProvider::class.java, "sms") }
}

/**
 * Marks the SMS role as held in Robolectric's RoleManager shadow, as though the user had granted
 * it.
 */
fun grantSmsRole() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)

/** Runs the main looper until [done] holds, while background requests complete. */
fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
    // The timeout is wall-clock time. Each round idles the main looper, checks done, then sleeps
    // 20 ms so background threads can move on.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; if (System.currentTimeMillis() > end) fail("Timed out waiting for $what"); Thread.sleep(20) }
}

/** Every view under [root], depth first. */
fun views(root: View): Sequence<View> = sequenceOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())
fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }.toList()
/** The visible text view (buttons included) whose text is [text]. */
fun viewWithText(root: View, text: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: throw AssertionError("No \"$text\" in ${texts(root)}")
/**
 * Idling after the click runs whatever the click listener posted before the test goes on.
 */
fun tap(root: View, text: String) { viewWithText(root, text).performClick(); shadowOf(Looper.getMainLooper()).idle() }
