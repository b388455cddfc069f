package com.evnovia.feature.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import app.binding.WebPageBinding
import app.preference.AccountPreference
import com.evnovia.R
import util.NetworkUtil

/**
 * Shows the page at the URL given in EXTRA_URL inside activity_webview's WebView.
 */
class WebViewActivity : WebViewBaseActivity(R.layout.activity_webview) {

    lateinit var networkUtil: NetworkUtil
    lateinit var accountPreference: AccountPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = (binding as WebPageBinding).webView
        webView.settings.javaScriptEnabled = true
        // The web view's agent is the system one with the app's agent appended.
        webView.settings.userAgentString = networkUtil.getUserAgent(true)
        // Links open in this WebView rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"

        fun createIntent(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
