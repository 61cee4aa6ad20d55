package com.welmevo.privacybrowser.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import com.welmevo.privacybrowser.helpers.AgloWebGuard

class NestedScrollWebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : WebView(context, attributeSet) {
    // `agloGuard` checks the pages this web view finishes loading.
    val agloGuard = AgloWebGuard.PageGuard(this)
}
