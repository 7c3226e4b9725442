package com.dortalor.sdk.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.webkit.ClientCertRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import java.net.URL

/**
 * WebView client handling the events of an AdWebView.
 */
class AdWebViewClient(
    private val owner: AdWebView
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.host?.let { host ->
            if (request.url.scheme?.startsWith("http") == false && request.url.scheme?.startsWith("https") == false) {
                // Handle non-HTTP(S) URLs by launching an intent
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                try {
                    owner.context.startActivity(intent)
                    // Notify that the ad is clicked
                    owner.adListener?.onAdClicked()
                } catch (e: ActivityNotFoundException) {
                    Log.d("TAG", "Failed to load URL with scheme: ${request.url.scheme}")
                }
                return true // Return true to indicate the URL is handled
            } else {
                val currentHost = try {
                    URL(view?.url).host!!
                } catch (e: Exception) {
                    ""
                }
                // Check if the host is the same as the current host
                if (currentHost == host) {
                    return false // Return false to indicate the URL is not handled
                } else {
                    // Try to handle the URL with the Chrome custom tab
                    val launched = runCatching {
                        CustomTabsIntent.Builder()
                            .build()
                            .launchUrl(owner.context, request.url)
                    }.onFailure { e ->
                        Log.d("TAG", "Failed to open URL in custom tab: ${e.message}")
                    }.isSuccess
                    if (!launched) {
                        return false // Let the WebView load the URL itself
                    }
                    // Notify that the ad is clicked
                    owner.adListener?.onAdClicked()
                    return true // Return true to indicate the URL is handled
                }
            }
        }
        return false // Return false to indicate the URL is not handled
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AdLogger.logDebug("onPageFinished")
        // Handle page loaded event
        owner.handleLoaded()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AdLogger.logDebug("onPageStarted $url")
        // Reset state on page start
        owner.resetState()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
    }
}
