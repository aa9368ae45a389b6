package com.zenmebex.android.util

import android.annotation.SuppressLint
import android.webkit.WebView

object WebViews {
    /** Loads the URL with JavaScript, DOM storage and media playback that needs no gesture. */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrlFullFeatured(webView: WebView, url: String) {
        // The settings are applied before loadUrl, so the first load already uses them.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Lets the page start playback without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.loadUrl(url)
    }
}
