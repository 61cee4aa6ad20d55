/*
 * Lets a user paste or receive shared text, sends it with its first web link to a checking
 * endpoint, and shows the verdict as a new screen. onCreate collects the incoming text, form
 * builds the input screen, check posts the request on a background thread, and result draws the
 * response in place of the form. "Check another message" goes back to form. The fields original,
 * lastUrl and busy carry state between these steps and are changed only on the main thread.
 */
package org.priroto.messages.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.Executors
import org.priroto.messages.aglo.AgloApi
import org.priroto.messages.aglo.AgloUi.addText
import org.priroto.messages.aglo.AgloUi.bn
import org.priroto.messages.aglo.AgloUi.browse
import org.priroto.messages.aglo.AgloUi.button
import org.priroto.messages.aglo.AgloUi.column
import org.priroto.messages.aglo.AgloUi.dp
import org.priroto.messages.aglo.AgloUi.field
import org.priroto.messages.aglo.AgloUi.ink
import org.priroto.messages.aglo.AgloUi.l
import org.priroto.messages.aglo.AgloUi.route
import org.priroto.messages.aglo.AgloUi.shape
import org.priroto.messages.aglo.AgloUi.show
import org.priroto.messages.aglo.AgloUi.soft
import org.priroto.messages.aglo.AgloUi.space
import org.json.JSONObject

class AgloCheckActivity : Activity() {
    private lateinit var body: LinearLayout
    private lateinit var input: EditText
    private lateinit var status: TextView
    /**
     * Holds the text being checked. It starts from the launching intent, is replaced by the
     * trimmed field text on each tap, and is cleared before the form is rebuilt.
     */
    private var original = ""
    /**
     * Set by check and read by result. An empty value hides both the host line and the open-link
     * button.
     */
    private var lastUrl = ""
    /**
     * Set at the start of check and cleared only inside runOnUiThread callbacks, so it stops a
     * second request while one is running.
     */
    private var busy = false
    /**
     * A single thread, so requests run one at a time in submission order. It is stopped in
     * onDestroy.
     */
    private val worker = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first non-null extra wins, in this order: the "text" extra, shared text, then
        // process-text. An extra that is present but empty still stops the chain, and that empty
        // value falls through to the intent data below.
        val share = intent.getStringExtra("text")
            ?: intent.getStringExtra(Intent.EXTRA_TEXT)
            ?: intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
            ?: ""
        // A link-opening intent with no text extras ends up with its data URI as the text to
        // check.
        original = if (share.isNotEmpty()) share else intent.data?.toString() ?: ""
        form()
    }

    /**
     * Each call builds a fresh column and reassigns body, input and status, so it can be called
     * again after a result was shown.
     */
    private fun form() {
        body = column(this)
        button(body, l(this, "← Back", "← ফিরুন"), false) { finish() }
        space(body, 10)
        addText(body, l(this, "Pause before\nyou act.", "সিদ্ধান্তের আগে\nএকটু থামুন।"), 30f, true, false)
        addText(body, l(
            this,
            "Get a second opinion on a message or link. No account or SMS access needed.",
            "বার্তা বা লিংক নিয়ে আরেকটি মত নিন। অ্যাকাউন্ট বা SMS অনুমতি লাগে না।"
        ), 16f, false, true)
        input = field(
            body,
            l(this, "Paste a message or link", "বার্তা বা লিংক পেস্ট করুন"),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            true
        )
        input.setText(original)
        status = addText(body, "", 14f, false, true)
        button(body, l(this, "Check before I act", "সিদ্ধান্তের আগে যাচাই করি"), false) {
            if (busy) return@button
            // Trimming happens before the length test. A 4000-character message with a trailing
            // newline is therefore accepted.
            original = input.text.toString().trim()
            when {
                original.isEmpty() -> status.text = l(
                    this, "Paste a message or link first.", "আগে বার্তা বা লিংক পেস্ট করুন।"
                )

                // The limit is on the trimmed length. Text of 4001 characters only sets the status
                // and sends no request.
                original.length > 4000 -> status.text = l(
                    this,
                    "Please check one message at a time (up to 4000 characters).",
                    "একবারে একটি বার্তা যাচাই করুন (সর্বোচ্চ ৪০০০ অক্ষর)।"
                )

                else -> check()
            }
        }
        addText(body, l(
            this,
            "Don't paste private codes or passwords. The AI receives edited text and website-host clues, not private codes or full URL details. This is not a full website scan.",
            "ব্যক্তিগত কোড বা পাসওয়ার্ড পেস্ট করবেন না। AI সম্পাদিত লেখা ও ওয়েবসাইটের নাম দেখে; এটি পূর্ণ ওয়েবসাইট স্ক্যান নয়।"
        ), 13f, false, true)
        show(this, body)
    }

    private fun check() {
        busy = true
        status.text = l(this, "Looking at the clues…", "তথ্যগুলো দেখা হচ্ছে…")
        // First http(s) link in the text, without trailing punctuation
        lastUrl = Regex(
            "https?://[^\\s<>]+",
            RegexOption.IGNORE_CASE,
        ).find(original)?.value?.trimEnd('.', ',', ';', ')') ?: ""
        worker.execute {
            try {
                // The request runs on the worker thread. The url field is sent as an empty string
                // when no link was found.
                val response = AgloApi(this).request(
                    "POST",
                    "/v1/guard/check",
                    JSONObject()
                        .put("text", original)
                        .put("url", lastUrl)
                        .put("language", if (bn(this)) "bn" else "en")
                )
                // busy is cleared even when the screen is closing, but the result is drawn only if
                // the activity is neither destroyed nor finishing.
                runOnUiThread {
                    busy = false
                    if (!isDestroyed && !isFinishing) result(response)
                }
            } catch (exception: Exception) {
                runOnUiThread {
                    busy = false
                    if (isDestroyed) return@runOnUiThread
                    // Messages from AgloApi.Failure are shown as they are. Any other exception
                    // gets the generic connection text.
                    status.text = if (exception is AgloApi.Failure) exception.message else l(
                        this,
                        "Couldn't connect. Don't share a PIN or password; try again when connected.",
                        "সংযোগ হয়নি। PIN বা পাসওয়ার্ড দেবেন না; সংযোগ হলে আবার চেষ্টা করুন।"
                    )
                }
            }
        }
    }

    /**
     * The result replaces the whole screen. The status view built by form is no longer shown.
     */
    private fun result(response: JSONObject) {
        body = column(this)
        button(body, l(this, "← Back to message", "← বার্তায় ফিরুন"), false) { finish() }
        // A missing risk_level becomes "unknown". Like any value other than "high" or "caution",
        // it takes the neutral badge and heading.
        val level = response.optString("risk_level", "unknown")
        space(body, 14)
        val badgeText = if (level == "high") l(this, "High-risk warning signs", "উচ্চ ঝুঁকির লক্ষণ")
        else if (level == "caution") l(this, "Needs a closer look", "আরও যাচাই দরকার")
        else l(this, "Safety not confirmed", "নিরাপত্তা নিশ্চিত নয়")
        val badge = addText(body, badgeText, 14f, true, false)
        badge.background = shape(this, if (level == "high" || level == "caution") 0xFFFFF0D7.toInt() else soft(this), 12)
        badge.setTextColor(if (level == "high" || level == "caution") 0xFF71420C.toInt() else ink(this))
        badge.setPadding(dp(this, 12), dp(this, 8), dp(this, 12), dp(this, 8))
        space(body, 12)
        addText(
            body,
            if (level == "high") l(this, "Pause before\nyou continue.", "এগোনোর আগে\nএকটু থামুন।")
            else if (level == "caution") l(this, "Take a closer look.", "আরেকটু ভালো করে দেখুন।")
            else l(this, "Not enough to\nconfirm safety.", "নিরাপদ বলার\nযথেষ্ট তথ্য নেই।"),
            29f, true, false
        )
        addText(body, response.optString("title"), 19f, true, false)
        addText(body, response.optString("explanation"), 16f, false, true)
        response.optJSONArray("reasons")?.let {
            // At most four reasons are listed. A response with no reasons array lists none.
            for (index in 0 until minOf(4, it.length())) {
                addText(body, "• " + it.optString(index), 16f, false, false)
            }
        }
        if (lastUrl.isNotEmpty()) {
            // If the link has no parsable host, or parsing throws, the first 100 characters of the
            // link are shown instead.
            val host = try { Uri.parse(lastUrl).host ?: lastUrl.take(100) } catch (_: Exception) {
                lastUrl.take(100)
            }
            space(body, 8)
            addText(body, host, 16f, true, false)
        }
        // Only the exact value "checked" counts. A missing or different ai_status shows the
        // local-only label.
        val aiChecked = response.optString("ai_status") == "checked"
        addText(body, if (aiChecked) l(this, "AI-assisted content review", "AI-এর সহায়তায় বার্তার যাচাই")
        else l(this, "Local clues only · AI unavailable for this check", "শুধু স্থানীয় তথ্য · এই যাচাইয়ে AI ব্যবহার হয়নি"), 13f, false, true)
        addText(body, l(
            this,
            "A warning is a reason to verify, not proof that a person is a scammer. We did not inspect the website or its redirects.",
            "সতর্কতা মানে যাচাই করুন—কাউকে প্রতারক বলা নয়। ওয়েবসাইট বা তার অন্য লিংক পরীক্ষা করা হয়নি।"
        ), 13f, false, true)
        button(body, l(this, "Back to my messages", "আমার বার্তায় ফিরুন"), false) {
            route(this, "messages")
            finish()
        }
        // The button appears only when a link was found. A second tap is needed in the dialog, and
        // "Go back" just closes it.
        if (lastUrl.isNotEmpty()) button(body, l(this, "I still want to open the link", "তবুও লিংক খুলতে চাই"), false) {
            AlertDialog.Builder(this)
                .setTitle(l(this, "Open despite the warning?", "সতর্কতার পরেও খুলবেন?"))
                .setMessage(l(
                    this,
                    "Do not enter a PIN or password on an unverified page.",
                    "অযাচাইকৃত পেজে PIN বা পাসওয়ার্ড দেবেন না।"
                ))
                .setNegativeButton(l(this, "Go back", "ফিরে যান"), null)
                .setPositiveButton(l(this, "Open link", "লিংক খুলুন")) { _, _ ->
                    val uri = Uri.parse(lastUrl)
                    // Only http and https links, in any case, are passed to the browser, even after confirming.
                    if (uri.scheme.equals("https", true) || uri.scheme.equals("http", true)) browse(this, lastUrl)
                }
                .show()
        }
        button(body, l(this, "Check another message", "আরেকটি বার্তা যাচাই"), false) {
            // Clearing original makes the rebuilt field start empty. lastUrl keeps its old value
            // until the next check overwrites it.
            original = ""
            form()
        }
        show(this, body)
    }

    override fun onDestroy() {
        // shutdownNow rejects new tasks and interrupts a running request. The posted callbacks
        // check isDestroyed before touching views.
        worker.shutdownNow()
        super.onDestroy()
    }
}
