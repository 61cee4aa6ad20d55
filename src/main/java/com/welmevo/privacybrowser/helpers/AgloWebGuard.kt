package com.welmevo.privacybrowser.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import android.webkit.WebView

import org.json.JSONArray
import org.json.JSONObject
import org.priroto.messages.aglo.AgloApi
import org.priroto.messages.aglo.AgloUi

import java.util.concurrent.Executors

object AgloWebGuard {
    // The AI checks setting is stored beside the language in `aglo_ui`.
    private const val CLOUD = "ai_checks"

    // Reads the text of the page, as a JSON string.
    private const val PAGE_TEXT = "(function() { return document.body ? document.body.innerText : ''; })()"

    // One worker sends the backend checks in order.
    private val worker = Executors.newSingleThreadExecutor()

    /**
     * AI checks stay off until the user turns them on.
     */
    fun cloud(context: Context): Boolean {
        // Return the stored setting.
        return context.getSharedPreferences("aglo_ui", Context.MODE_PRIVATE).getBoolean(CLOUD, false)
    }

    /**
     * Show the dialog that turns AI checks on or off; `done` runs after the choice is saved.
     */
    fun settings(activity: Activity, done: () -> Unit) {
        // Create a check box that shows the current setting.
        val checkBox = CheckBox(activity).apply {
            text = AgloUi.l(activity, "Also ask AGLO's AI about each page", "প্রতিটি পেজ AGLO-র AI দিয়েও যাচাই করুন")
            isChecked = cloud(activity)
            setPadding(AgloUi.dp(activity, 12), AgloUi.dp(activity, 12), AgloUi.dp(activity, 12), AgloUi.dp(activity, 12))
        }

        // Show the dialog.
        AlertDialog.Builder(activity)
            .setTitle(AgloUi.l(activity, "Web protection", "ওয়েব সুরক্ষা"))
            .setMessage(AgloUi.l(activity, "Every page is checked on this device. With AI checks on, the page's text and address are also sent to AGLO.", "প্রতিটি পেজ এই ফোনেই যাচাই হয়। AI যাচাই চালু থাকলে পেজের লেখা ও ঠিকানা AGLO-তেও পাঠানো হয়।"))
            .setView(checkBox)
            .setNegativeButton(AgloUi.l(activity, "Cancel", "বাতিল"), null)
            .setPositiveButton(AgloUi.l(activity, "Save", "সংরক্ষণ")) { _, _ ->
                // Store the choice, then let the caller act on it.
                activity.getSharedPreferences("aglo_ui", Context.MODE_PRIVATE).edit().putBoolean(CLOUD, checkBox.isChecked).apply()
                done()
            }
            .show()
    }

    /**
     * The page guard of one web view.
     */
    class PageGuard(private val webView: WebView) {
        /**
         * Check the current page and show the verdict on the status line tagged `aglo_protection_status`.
         */
        fun recheck() {
            // Get the current address.  Nothing is checked before a page is loaded.
            val url = webView.url ?: return

            // Read the page text, which arrives as a JSON string (or `null` when the page has none).
            webView.evaluateJavascript(PAGE_TEXT) { value ->
                // Decode the JSON string.
                val text = try { JSONArray("[${value ?: "null"}]").optString(0, "") } catch (exception: Exception) { "" }

                // Show the on-device verdict first.
                val verdict = AgloUrlRules.page(url, text)
                show(verdict.level, verdict.reasons.firstOrNull(), null)

                // With AI checks on, ask the backend too, with the page's text (or its address when the page has no text).
                if (cloud(webView.context)) {
                    val payload = JSONObject().put("text", text.ifBlank { url }.take(4000)).put("url", url).put("language", if (AgloUi.bn(webView.context)) "bn" else "en")
                    worker.execute {
                        try {
                            // Send the check.
                            val response = AgloApi(webView.context).request("POST", "/v1/guard/check", payload)

                            // Show the backend's verdict, unless another page was loaded meanwhile.
                            webView.post { if (webView.url == url) show(response.optString("risk_level", "unknown"), response.optJSONArray("reasons")?.optString(0), response.optString("ai_status")) }
                        } catch (exception: Exception) {
                            // Keep the on-device verdict, and say that the AI check failed.
                            webView.post { if (webView.url == url) show(verdict.level, verdict.reasons.firstOrNull(), "failed") }
                        }
                    }
                }
            }
        }

        /**
         * Write a verdict to the status line.  `ai` is the backend's AI status, or null for an on-device verdict.
         */
        private fun show(level: String, reason: String?, ai: String?) {
            // Find the status line that `AgloNavigation` added around the web view.
            val status = webView.rootView.findViewWithTag<TextView>("aglo_protection_status") ?: return

            // Name the level and its first reason, or show the protection mode when nothing was found.
            val line = when (level) {
                "high" -> "High risk · ${reason ?: "Do not enter a PIN or password here."}"
                "caution" -> "Caution · ${reason ?: "Verify this website before entering information."}"
                else -> if (cloud(webView.context)) "AI protection on · checks run automatically" else "On-device checks · AI optional"
            }

            // Add the AI status when the backend did not check the page with AI.
            status.text = if (ai == null || ai == "checked") line else "$line · AI check $ai"
        }
    }
}
