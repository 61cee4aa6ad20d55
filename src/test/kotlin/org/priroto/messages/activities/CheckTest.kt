/*
 * Exercises AgloCheckActivity, which takes a pasted or shared message and shows a risk result for
 * it. Tests start it with an intent carrying the text, tap the check button and wait for the
 * result screen. They check the badge and reasons, and that a link opens in MainWebViewActivity
 * only after a confirming dialog. They also check that empty or overlong input is refused without
 * any connection, and that shared text fills the field. stub is nullable because only two tests
 * start one, and tearDown stops it only when set.
 */
package org.priroto.messages.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.net.ServerSocket
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
class CheckTest {
    /**
     * The same address AgloUrlRulesTest expects to rate high: the brand joined with account
     * wording outside the brand's domain.
     */
    private val link = "https://bkash-verify-account.example/login"
    private val lure = "Your bKash account is frozen. Verify now: $link"
    private var stub: AgloBackendStub? = null

    @After fun tearDown() { System.clearProperty("aglo.api"); stub?.stop() }

    /**
     * setClass binds whatever intent the test built to this activity, so each test supplies only
     * the action and extras.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(AgloCheckActivity::class.java,
        intent.setClass(RuntimeEnvironment.getApplication(), AgloCheckActivity::class.java)).setup().get()
    private fun AgloCheckActivity.screen(): View = findViewById(android.R.id.content)
    /**
     * single() also asserts there is exactly one input field.
     */
    private fun AgloCheckActivity.field() = views(screen()).filterIsInstance<EditText>().single()

    @Test fun aWalletLureGivesTheHighRiskResultAndTheLinkOpensOnlyAfterConfirming() {
        stub = AgloBackendStub().start().also { System.setProperty("aglo.api", it.url) }
        val activity = start(Intent().putExtra("text", lure))
        tap(activity.screen(), "Check before I act")
        // The footnote appears with the finished result, so its arrival ends the wait.
        waitFor("the result screen") { "Local clues only · AI unavailable for this check" in texts(activity.screen()) }
        val shown = texts(activity.screen())
        // The badge, then the server's title.
        assertEquals(shown.toString(), 2, shown.count { it == "High-risk warning signs" })
        assertTrue(shown.toString(), "• The website name combines a wallet brand with an account or reward lure, outside its known main domain." in shown)
        // The host is listed on its own, apart from the full link.
        assertTrue(shown.toString(), "bkash-verify-account.example" in shown)

        tap(activity.screen(), "I still want to open the link")
        // The tap alone must start nothing; the link waits for the dialog.
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Open link", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // Idling lets the positive button's handler start the browser before the intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.welmevo.privacybrowser.activities.MainWebViewActivity", opened.component?.className)
        // The browser gets the link exactly as it appeared in the message, under the "url" extra.
        assertEquals(link, opened.getStringExtra("url"))
    }

    @Test fun aLinkWithAnUppercaseSchemeStillOpensAfterConfirming() {
        stub = AgloBackendStub().start().also { System.setProperty("aglo.api", it.url) }
        // The scheme is in capitals, and the link must still be recognised and passed on unchanged
        // rather than lowercased.
        val upper = "HTTPS://bkash-verify-account.example/login"
        val activity = start(Intent().putExtra("text", "Verify now: $upper"))
        tap(activity.screen(), "Check before I act")
        waitFor("the result screen") { "I still want to open the link" in texts(activity.screen()) }
        tap(activity.screen(), "I still want to open the link")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(upper, shadowOf(activity).nextStartedActivity?.getStringExtra("url"))
    }

    /** A local socket stands in for the backend: a refused input must never connect to it, an accepted one does. */
    @Test fun emptyAndOverlongInputAreRefusedOnScreenWithoutARequest() = ServerSocket(0).use { sink ->
        System.setProperty("aglo.api", "http://127.0.0.1:${sink.localPort}")
        // accept() now gives up after 500 ms with SocketTimeoutException, which is how the test
        // proves no connection was made.
        sink.soTimeout = 500
        // No extras, so the field starts empty.
        val activity = start(Intent())
        val status = { (views(activity.screen()).dropWhile { it !is EditText }.elementAt(1) as TextView).text.toString() }
        // Whitespace only must count as empty.
        activity.field().setText("   ")
        tap(activity.screen(), "Check before I act")
        assertEquals("Paste a message or link first.", status())
        // 4001 characters is one over the limit; the 4000 below is the longest input that must be
        // accepted.
        activity.field().setText("a".repeat(4001))
        tap(activity.screen(), "Check before I act")
        assertEquals("Please check one message at a time (up to 4000 characters).", status())
        // A connection here means a refused input reached the network, so the test fails; the
        // timeout is the passing case.
        try { sink.accept().close(); throw AssertionError("a refused input reached the backend") } catch (_: SocketTimeoutException) {}

        activity.field().setText("a".repeat(4000))
        tap(activity.screen(), "Check before I act")
        // The in-progress status shows at once, before any reply.
        assertEquals("Looking at the clues…", status())
        // Accepting proves the request did connect; the socket is closed without an answer, so no
        // result follows.
        sink.accept().close()
    }

    @Test fun sharedTextPrefillsTheField() {
        // Shared plain text arrives in EXTRA_TEXT rather than the "text" extra the other tests
        // use; no backend is set, as nothing is checked here.
        val activity = start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, lure))
        assertEquals(lure, activity.field().text.toString())
    }
}
