/*
 * Drives AgloAuthActivity through phone sign-in against AgloBackendStub. It covers a rejected
 * number, a number in Bengali digits, a wrong code, the right code, a session refresh and
 * sign-out, plus startup with a token the server does not accept. setUp starts the stub and sets
 * aglo.api for each test, and tearDown undoes both. A fresh AgloSession on the application reads
 * and writes the stored token to check what the screens did. Server round trips complete off the
 * main thread, so each step after a tap waits with waitFor for its expected text.
 */
package org.priroto.messages.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.priroto.messages.aglo.AgloSession
import org.priroto.messages.stub.AgloBackendStub
import org.priroto.messages.tap
import org.priroto.messages.texts
import org.priroto.messages.views
import org.priroto.messages.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var stub: AgloBackendStub
    /**
     * A getter, so each use builds a new AgloSession; the checks rely on the token being readable
     * through any instance.
     */
    private val session get() = AgloSession(RuntimeEnvironment.getApplication())

    @Before fun setUp() { stub = AgloBackendStub().start(); System.setProperty("aglo.api", stub.url) }
    @After fun tearDown() { System.clearProperty("aglo.api"); stub.stop() }

    private fun AgloAuthActivity.screen(): View = findViewById(android.R.id.content)
    private fun AgloAuthActivity.shows(text: String) = text in texts(screen())
    /**
     * single() also asserts the current screen has exactly one input field.
     */
    private fun AgloAuthActivity.type(value: String) = views(screen()).filterIsInstance<EditText>().single().setText(value)
    /** The status line, the text view right after the screen's field. */
    private fun AgloAuthActivity.status() = (views(screen()).dropWhile { it !is EditText }.elementAt(1) as TextView).text.toString()

    @Test fun signInWithBengaliDigitsThenRefreshAndSignOut() {
        val activity = Robolectric.buildActivity(AgloAuthActivity::class.java).setup().get()
        assertTrue(texts(activity.screen()).toString(), activity.shows("Make yourself at home"))
        tap(activity.screen(), "Sign in / create account")

        // A number starting 012 must be rejected on screen with no wait, before any request.
        activity.type("01212345678")
        tap(activity.screen(), "Send verification SMS")
        assertEquals("Enter a valid Bangladesh mobile number.", activity.status())

        // The same kind of number in Bengali digits must be accepted; the code below is then
        // looked up under its ASCII form 01712345678.
        activity.type("০১৭১২৩৪৫৬৭৮")
        tap(activity.screen(), "Send verification SMS")
        waitFor("the code screen") { activity.shows("One small step") }
        // The stub's gateway keeps the last code sent to each number, so the test can read the
        // real one.
        val code = stub.gateway.lastCode("01712345678")!!
        // Picks a code that is certain to differ from the real one.
        activity.type(if (code == "000000") "111111" else "000000")
        tap(activity.screen(), "Verify & continue")
        waitFor("the wrong-code error") { activity.status() == "That code is not right. Check the SMS and try again." }

        activity.type(code)
        tap(activity.screen(), "Verify & continue")
        waitFor("the account screen") { activity.shows("Welcome back") }
        // The account screen shows the number with all but its last three digits masked.
        assertTrue(texts(activity.screen()).toString(), activity.shows("+880 17•• •••678"))

        // The token before the refresh, compared below to show the refresh stored a new, non-empty
        // one.
        val before = session.readToken()
        views(activity.screen()).first { it.contentDescription == "Refresh session" }.performClick()
        waitFor("the refresh") { activity.shows("Account connection refreshed") }
        assertTrue(session.readToken().let { it.isNotEmpty() && it != before })

        // Signing out with the refreshed token works; with a dead one it would end in "Please sign in again.".
        tap(activity.screen(), "Sign out")
        waitFor("the guest screen") { activity.shows("Make yourself at home") }
        // Sign-out must leave the stored token as an empty string.
        assertEquals("", session.readToken())
        assertTrue(texts(activity.screen()).toString(), !activity.shows("Please sign in again."))
    }

    @Test fun aTokenTheServerNoLongerKnowsGivesTheGuestScreen() {
        // Stored before the activity exists, so its first check with the server meets a token the
        // stub never issued.
        session.writeToken("stale")
        val activity = Robolectric.buildActivity(AgloAuthActivity::class.java).setup().get()
        waitFor("the guest screen") { activity.shows("Please sign in again.") }
        assertTrue(activity.shows("Sign in / create account"))
        // The rejected token must be wiped as well as the guest screen shown.
        assertEquals("", session.readToken())
    }
}
