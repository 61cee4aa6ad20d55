/*
 * Tests the home screen as the launcher opens it: tabs, search field, language switch, shortcut
 * buttons, the SMS setup card and the inbox. launch resolves the MAIN/LAUNCHER activity from the
 * manifest and builds it through setup(). The helpers then find views in the decor view by text or
 * content description. They learn where each action goes by reading the next started intent from
 * Robolectric's shadow. Other activities are checked only through those intents, unless a test
 * builds them from the intent itself, as it does for SplashActivity and MainActivity.
 */
package org.priroto.messages.activities

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.priroto.messages.R
import org.priroto.messages.TestSmsProvider
import org.priroto.messages.grantSmsRole
import org.priroto.messages.tap
import org.priroto.messages.texts
import org.priroto.messages.views
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Home as the launcher starts it: the manifest's MAIN/LAUNCHER activity, resolved by the PackageManager. */
    private fun launch(): Activity {
        // The !! fails the test if no launcher activity is declared for this package.
        val info = app.packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)!!.activityInfo
        // The class is known only from the manifest at run time, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST") val type = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(type, Intent().setClassName(info.packageName, info.name)).setup().get()
    }
    private val Activity.root: View get() = window.decorView
    private fun Activity.field() = views(root).filterIsInstance<EditText>().single()
    /**
     * Tabs are found by content description, and single() also checks each name is unique.
     */
    private fun Activity.tab(name: String) = views(root).filterIsInstance<TextView>().single { it.contentDescription == name }
    /**
     * Lists selected tabs in a fixed order, so a correct screen yields exactly one name.
     */
    private fun Activity.selectedTabs() = listOf("Browse", "Messages", "Me").filter { tab(it).isSelected }
    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next start after
     * the last one read, or null if there is none.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity
    private fun Activity.startedClass() = started()?.component?.className

    @Test fun opensWithBrowseSelectedAndTheSearchFieldAndShortcuts() {
        val home = launch()
        assertTrue(home is AgloHomeActivity)
        // Exactly one tab is selected, and it must be Browse.
        assertEquals(listOf("Browse"), home.selectedTabs())
        assertEquals("Search or enter address", home.field().hint.toString())
        assertTrue(texts(home.root).containsAll(listOf("Saved", "Tabs", "Check link")))
    }

    @Test fun languageButtonSwitchesToBanglaAndBack() {
        val home = launch()
        // The button is labelled with the language it switches to, so afterwards it reads
        // "English".
        tap(home.root, "বাংলা")
        assertEquals("খুঁজুন বা ঠিকানা লিখুন", home.field().hint.toString())
        assertTrue(texts(home.root).containsAll(listOf("ওয়েবে খুঁজুন", "সংরক্ষিত", "ট্যাব", "লিংক যাচাই", "ব্রাউজ", "English")))
        tap(home.root, "English")
        assertEquals("Search or enter address", home.field().hint.toString())
        assertTrue(texts(home.root).containsAll(listOf("Search the web", "Saved", "Browse", "বাংলা")))
    }

    @Test fun blankSearchIsRefusedOnTheFieldAndAnAddressOpensTheBrowser() {
        val home = launch()
        tap(home.root, "Search the web")
        // A blank search shows an error on the field itself and starts nothing.
        assertEquals("Enter a search or address", home.field().error.toString())
        assertNull(home.started())
        home.field().setText("example.com")
        tap(home.root, "Search the web")
        val intent = home.started()
        assertEquals("com.welmevo.privacybrowser.activities.MainWebViewActivity", intent?.component?.className)
        // The typed text is passed on unchanged, with no scheme added.
        assertEquals("example.com", intent.getStringExtra("url"))
    }

    @Test fun shortcutsOpenSavedTabsAndCheck() {
        val home = launch()
        tap(home.root, "Saved")
        // Each tap's intent is consumed by the check that follows, so each shortcut is checked on
        // its own start.
        assertEquals("com.welmevo.privacybrowser.activities.BookmarksActivity", home.startedClass())
        tap(home.root, "Tabs")
        val tabs = home.started()
        assertEquals("com.welmevo.privacybrowser.activities.MainWebViewActivity", tabs?.component?.className)
        // The Tabs shortcut brings an existing browser to the front instead of stacking a new one.
        assertTrue(tabs!!.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        tap(home.root, "Check link")
        assertEquals(AgloCheckActivity::class.java.name, home.startedClass())
    }

    @Test fun smsCardShowsSetupInPlaceAndNotNowReturnsHome() {
        val home = launch()
        // The first tap only switches to the Messages tab in place, starting nothing.
        tap(home.root, "Choose AGLO for SMS")
        assertNull(home.started())
        assertEquals(listOf("Messages"), home.selectedTabs())
        assertTrue(texts(home.root).contains("Your messages,\nall together."))
        tap(home.root, "Not now · keep browsing")
        assertEquals(listOf("Browse"), home.selectedTabs())
        assertEquals("Search or enter address", home.field().hint.toString())
    }

    @Test fun choosingAgloForSmsRequestsTheRoleThenOpensTheInbox() {
        val home = launch()
        tap(home.root, "Choose AGLO for SMS")
        // With the setup section now shown, a second tap on the same label starts SplashActivity.
        tap(home.root, "Choose AGLO for SMS")
        val splashIntent = home.started()
        assertEquals(SplashActivity::class.java.name, splashIntent?.component?.className)
        // The splash is built from the exact intent home sent, and must then ask for the role.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        val request = shadowOf(splash).nextStartedActivityForResult
        // Only the action is compared with the platform's own role request intent.
        assertEquals(app.getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_SMS).action, request.intent.action)
        // The role is granted before the result is delivered, so the splash finds it held when the
        // result comes in.
        grantSmsRole()
        // Delivers RESULT_OK for that request, as the system dialog would.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, splash.startedClass())
        // The splash finishes once it hands over to the inbox.
        assertTrue(splash.isFinishing)
    }

    @Test fun inboxListsOneRowPerThreadNewestFirstWithUnreadBadges() {
        // Rows are added before launch, so the inbox can read them when it is created.
        grantSmsRole()
        TestSmsProvider.install().apply {
            // Thread 1 has two messages, and its newer, unread one must be the one that represents
            // it.
            add(1, "+8801711000001", "older, read", 1_000)
            add(1, "+8801711000001", "newer, unread", 3_000, read = 0)
            add(2, "+8801811000002", "newest, read", 5_000)
        }
        val home = launch()
        home.tab("Messages").performClick()
        val intent = home.started()
        assertEquals(MainActivity::class.java.name, intent?.component?.className)
        val inbox = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // One conversation_frame per row, and the test expects one row per thread.
        val rows = views(inbox.root).filter { it.id == R.id.conversation_frame }.toList()
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        // Thread 2's latest date, 5000, beats thread 1's latest, 3000, so thread 2 comes first.
        assertEquals(listOf("+8801811000002", "+8801711000001"), rows.map { it.text(R.id.conversation_address) })
        assertEquals(listOf("newest, read", "newer, unread"), rows.map { it.text(R.id.conversation_body_short) })
        val badges = rows.map { it.findViewById<TextView>(R.id.unread_count_badge) }
        // A thread with every message read has its badge hidden; thread 1's single unread message
        // gives a visible badge reading 1.
        assertEquals(listOf(View.GONE, View.VISIBLE), badges.map { it.visibility })
        assertEquals("1", badges[1].text.toString())
        // The inbox carries the same tab bar, with Messages selected.
        assertEquals(listOf("Messages"), inbox.selectedTabs())
    }
}
