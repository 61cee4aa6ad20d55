package com.welmevo.privacybrowser.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.welmevo.privacybrowser.R
import com.welmevo.privacybrowser.helpers.AgloWebGuard
import com.welmevo.privacybrowser.views.NestedScrollWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.priroto.messages.grantSmsRole
import org.priroto.messages.stub.AgloBackendStub
import org.priroto.messages.texts
import org.priroto.messages.views
import org.priroto.messages.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private lateinit var activity: Activity
    private val webView get() = activity.findViewById<NestedScrollWebView>(R.id.pb_nestedscroll_webview)
    private val status get() = activity.window.decorView.findViewWithTag<TextView>("aglo_protection_status")

    private fun open(text: String) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.welmevo.privacybrowser.activities.MainWebViewActivity") as Class<Activity>
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), type.name).putExtra("url", text)
        activity = Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Answers the guard's last request for the page's body text with [text]. */
    private fun answer(text: String) {
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun opensAddressesAndSearchesInsideTheAgloFrame() {
        open("example.com")
        assertEquals("https://example.com", webView.url)
        val frame = webView.parent as ViewGroup
        assertSame(frame, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(status.parent, frame)
        assertEquals(listOf("On-device checks · AI optional", "Browse", "Messages", "Me"), texts(frame))
        open("cheap flights")
        assertEquals("https://duckduckgo.com/html/?q=cheap%20flights", webView.url)
        open(" http://example.org/a?b=1 ")
        assertEquals("http://example.org/a?b=1", webView.url)
    }

    @Test fun finishedPagesAreCheckedOnDeviceThenWithAiOnceTurnedOn() {
        val stub = AgloBackendStub().start()
        System.setProperty("aglo.api", stub.url)
        try {
            open("https://bkash-verify-account.example/login")
            shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
            answer("Sign in")
            assertTrue(status.text.toString(), status.text.startsWith("High risk · The website name combines a wallet brand"))
            assertFalse(AgloWebGuard.cloud(activity))

            val asked = shadowOf(webView).lastEvaluatedJavascriptCallback
            status.performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            views(dialog.window!!.decorView).filterIsInstance<CheckBox>().single().performClick()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(AgloWebGuard.cloud(activity))

            assertNotSame(asked, shadowOf(webView).lastEvaluatedJavascriptCallback)   // the dialog rechecked the page
            answer("Your account is frozen. Enter your PIN.")
            waitFor("the backend's verdict") { status.text.endsWith(" · AI check unavailable") }
            assertTrue(status.text.toString(), status.text.startsWith("High risk · "))
        } finally { System.clearProperty("aglo.api"); stub.stop() }
    }

    @Test fun messagesGoesToSmsSetupOrTheInboxBySmsRole() {
        open("example.com")
        val messages = views(activity.window.decorView).single { it.contentDescription == "Messages" && it.isClickable }
        fun next() = shadowOf(activity).nextStartedActivity
        messages.performClick()
        next().let { assertEquals("org.priroto.messages.activities.AgloHomeActivity", it.component!!.className); assertEquals("sms_setup", it.getStringExtra("section")) }
        grantSmsRole()
        messages.performClick()
        next().let { assertEquals("org.priroto.messages.activities.MainActivity", it.component!!.className); assertNull(it.getStringExtra("section")) }
    }
}
