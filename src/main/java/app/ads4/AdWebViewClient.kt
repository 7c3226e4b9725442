/*
 * Keeps the ad WebView on its original page. A load that finishes on webView.originalUrl launches
 * PageFinishedJob on host.mainDispatcher, and an error on that URL destroys webView. Every
 * navigation request is consumed, and only a request for that same URL is reloaded.
 */
package app.ads4

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.tormera.sdk.PageFinishedJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdWebViewClient(
    private val host: WebViewAdRenderer,
    private val webView: WebView,
    private val adData: RewardClickTarget
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        host.logger.info(tag = null, message = "onPageFinished - url = $url")

        // A null URL, or any finished URL other than the original, starts no job.
        if (url == null || url != webView.originalUrl) return

        CoroutineScope(host.mainDispatcher).launch(
            block = PageFinishedJob(
                context = host, adData = adData, view = view,
                webView = webView
            )
        )
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        host.logger.info(tag = null,message = "onReceivedError - request = ${request?.url}, method - ${request?.method}")
        host.logger.info(tag = null,message = "onReceivedError - error - [${error?.errorCode}] ${error?.description}")
        super.onReceivedError(view, request, error)

        // Errors for other URLs, or errors arriving after host.webView is null, leave webView
        // alive.
        if (host.webView == null || request == null) return

        val requestHost = request.url?.toString() ?: return

        if (requestHost != webView.originalUrl) return

        webView.destroy()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning true cancels the WebView's own navigation on every path, so other URLs are
        // dropped rather than opened.
        if (host.webView == null || request == null) return true
        val url = request.url?.toString() ?: return true
        if (url != webView.originalUrl) return true
        webView.loadUrl(url)
        return true
    }
}
