/*
 * Covers the SMS storage screen reached from the signed-in account screen. It tests consent, a
 * manual sync, a repeat sync and deleting the stored copy, and the route to SMS setup when the app
 * lacks the SMS role. setUp starts AgloBackendStub and grants READ_SMS. It fills the in-memory SMS
 * table with four messages across three threads, and signs in through AgloApi. The resulting token
 * is stored before AgloAuthActivity starts, so the activity opens on the account screen. Sync and
 * delete complete off the main thread, so the helpers wait for each screen by its text.
 */
package org.priroto.messages.activities

import android.Manifest
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import java.util.concurrent.CompletableFuture
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.priroto.messages.TestSmsProvider
import org.priroto.messages.aglo.AgloApi
import org.priroto.messages.aglo.AgloSession
import org.priroto.messages.grantSmsRole
import org.priroto.messages.stub.AgloBackendStub
import org.priroto.messages.tap
import org.priroto.messages.texts
import org.priroto.messages.views
import org.priroto.messages.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SmsStorageTest {
    private lateinit var stub: AgloBackendStub
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        stub = AgloBackendStub().start(); System.setProperty("aglo.api", stub.url)
        // READ_SMS is granted for both tests; only the first also grants the SMS role.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        TestSmsProvider.install().apply {
            add(1, "+8801711111111", "See you at the station at six", 1_000)
            add(2, "+8801822222222", "Thanks, the parcel arrived", 2_000)
            // type 2 marks a sent message, so sent and received rows both count among the three to
            // be stored.
            add(2, "+8801822222222", "Lunch tomorrow?", 3_000, type = 2)
            // An OTP in Bengali: the phone must exclude it, as the stand-in's own filter would let it through.
            add(3, "AGLOBANK", "আপনার ওটিপি ১২৩৪৫৬", 4_000)
        }
        // Signs in through the stand-in off the main thread, as the app would.
        val api = AgloApi(app)
        // supplyAsync runs the two requests on a pool thread and get() blocks until the token is
        // back; if either request throws, get() throws and setUp fails.
        AgloSession(app).writeToken(CompletableFuture.supplyAsync {
            // The challenge id from this request is needed with the code the stub's gateway
            // recorded.
            val id = api.request("POST", "/v1/auth/otp", JSONObject().put("phone", "01712345678").put("installation_id", "test")).getString("challenge_id")
            api.request("POST", "/v1/auth/verify", JSONObject().put("challenge_id", id).put("code", stub.gateway.lastCode("01712345678")).put("installation_id", "test")).getString("token")
        }.get())
    }
    @After fun tearDown() { System.clearProperty("aglo.api"); stub.stop() }

    private fun AgloAuthActivity.screen(): View = findViewById(android.R.id.content)
    private fun AgloAuthActivity.shows(text: String) = text in texts(screen())
    /**
     * Found by prefix, because the counts in the summary change from one sync to the next.
     */
    private fun AgloAuthActivity.summary() = texts(screen()).firstOrNull { it.startsWith("SMS sync complete") }
    private fun AgloAuthActivity.openStorage() {
        // The account screen appears asynchronously, so it is awaited before the storage button is
        // looked up.
        waitFor("the account screen") { shows("Welcome back") }
        // Found by content description, since the button carries no text.
        views(screen()).first { it.contentDescription == "SMS storage" }.performClick()
        waitFor("SMS storage") { shows("Keep a copy.\nStay in control.") }
    }
    /** Opens the consent dialog and ticks it; the confirm button must be off until the tick. */
    private fun AgloAuthActivity.consent() {
        tap(screen(), "Enable SMS storage")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Enable storage", confirm.text.toString())
        assertFalse(confirm.isEnabled)
        // The dialog's only checkbox; single() fails if there is none or more than one.
        views(dialog.window!!.decorView).filterIsInstance<CheckBox>().single().performClick()
        assertTrue(confirm.isEnabled)
        // Idling lets the confirm handler run before the test looks at its effect.
        confirm.performClick(); shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun enableSyncTwiceThenDeleteTheStoredCopy() {
        grantSmsRole()
        val activity = Robolectric.buildActivity(AgloAuthActivity::class.java).setup().get()
        activity.openStorage()
        assertTrue(activity.shows("Storage off"))
        activity.consent()
        waitFor("storage on") { activity.shows("Storage enabled · manual sync") }

        tap(activity.screen(), "Sync SMS now")
        waitFor("the first sync") { activity.summary() != null }
        // Three of the four stored and one excluded, matching the OTP row set up above.
        activity.summary()!!.let { assertTrue(it, "Stored: 3 ·" in it && it.endsWith("Excluded: 1")) }
        tap(activity.screen(), "Sync SMS now")
        waitFor("the second sync") { activity.summary() != null }
        // A second sync of the same messages stores none and counts all three as unchanged.
        activity.summary()!!.let { assertTrue(it, "Stored: 0 · Unchanged: 3 ·" in it) }

        // Going back and reopening the screen is what shows the fresh stored count.
        tap(activity.screen(), "← My AGLO")
        activity.openStorage()
        assertTrue(texts(activity.screen()).toString(), activity.shows("3 messages stored"))
        tap(activity.screen(), "Delete stored copy")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("Delete", text.toString()) }.performClick()
        // Deleting the copy must also turn storage off.
        waitFor("the deletion") { activity.shows("0 messages stored") }
        assertTrue(activity.shows("Storage off"))
    }

    /**
     * No grantSmsRole here, so consent cannot turn storage on.
     */
    @Test fun withoutTheSmsRoleConsentRoutesToMessagesSetup() {
        val activity = Robolectric.buildActivity(AgloAuthActivity::class.java).setup().get()
        activity.openStorage()
        activity.consent()
        val started = shadowOf(activity).nextStartedActivity
        // Instead, consent must open home with the "sms_setup" section extra, the setup that
        // HomeTest reaches from its card.
        assertEquals("org.priroto.messages.activities.AgloHomeActivity", started.component?.className)
        assertEquals("sms_setup", started.getStringExtra("section"))
    }
}
