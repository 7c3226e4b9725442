package io.tormera.sdk

import android.webkit.WebView
import app.ads4.RewardClickTarget
import app.ads4.WebViewAdRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the app sheet's store page finished loading in [webView]: the sheet of [adData] is
 * ready to show.
 */
internal class PageFinishedJob(
    val context: WebViewAdRenderer,
    val adData: RewardClickTarget,
    val view: WebView?,
    val webView: WebView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A page that finished after its sheet was released is not shown.
        if (context.webView !== webView) return
        context.renderState = LoadState.LOADED
        context.logger.info(tag = null, message = "app sheet loaded - appId = ${adData.appId}")
    }
}
