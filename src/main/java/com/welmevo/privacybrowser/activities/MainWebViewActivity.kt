package com.welmevo.privacybrowser.activities

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.welmevo.privacybrowser.R
import com.welmevo.privacybrowser.helpers.AgloNavigation
import com.welmevo.privacybrowser.helpers.AgloUrlRules
import com.welmevo.privacybrowser.views.NestedScrollWebView

class MainWebViewActivity : Activity() {
    /**
     * Show the web view inside AGLO's status line and bar, and load the address or search it was started with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Run the default commands.
        super.onCreate(savedInstanceState)

        // Create the web view.
        val nestedScrollWebView = NestedScrollWebView(this)
        nestedScrollWebView.id = R.id.pb_nestedscroll_webview

        // Check each page when it finishes loading.
        nestedScrollWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                nestedScrollWebView.agloGuard.recheck()
            }
        }

        // Display the web view, wrapped in the status line and the bar.
        setContentView(nestedScrollWebView)
        AgloNavigation.attach(this)

        // Get the text from the AGLO screens, or the address of a link that was opened with this browser.
        val text = (intent.getStringExtra("url") ?: intent.dataString ?: "").trim()

        // Load it, unless the browser was only brought to the front.
        if (text.isNotEmpty()) nestedScrollWebView.loadUrl(address(text))
    }

    /**
     * Convert the text into an address: web addresses stay as given, a bare domain gets `https://`, and other text becomes a web search.
     */
    private fun address(text: String): String {
        return when {
            AgloUrlRules.web(text) -> text
            Regex("[^\\s/:]+\\.[a-zA-Z]{2,}(?::\\d+)?(?:/\\S*)?").matches(text) -> "https://$text"
            else -> "https://duckduckgo.com/html/?q=" + Uri.encode(text)
        }
    }
}
