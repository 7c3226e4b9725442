package app.ads4

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import io.tormera.sdk.LoadState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WebViewAdRenderer(
    val logger: LogConfig,
    val mainDispatcher: CoroutineDispatcher,
) : AdRenderer {
    var webView: WebView? = null
    /** The page the web view loads once it is built (a web ad's creative). */
    var url: String? = null
    private var bridge: Job? = null
    /** The preloaded page's state: LOADING while the web view loads it, LOADED once it finished. */
    var renderState = LoadState.IDLE

    /**
     * Preloads [product]'s store page (its reward-click page) in a web view on the main
     * dispatcher; [AdWebViewClient] marks it LOADED once the page finished.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun ifReadyForRefresh(context: Context, product: RewardClickTarget) {
        renderState = LoadState.LOADING
        CoroutineScope(mainDispatcher).launch {
            val view = WebView(context).apply { settings.javaScriptEnabled = true }
            view.webViewClient = AdWebViewClient(this@WebViewAdRenderer, view, product)
            webView = view
            view.loadUrl(product.clickUrl)
        }
    }

    /** Releases the preloaded web view. */
    fun destroy() = destroyWebView(this)

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    @ExperimentalFoundationApi
    @Composable
    fun showFullscreen(
        fullscreenUIManager: CutoutPadding,
        onClick: () -> Unit,
        onClose: (Any) -> Unit,
    ) {
        // Releases the web view once the screen leaves the composition
        LaunchedEffect(Unit) {
            // Suspends until the effect leaves composition; the finally block then runs the
            // cleanup.
            try {
                awaitCancellation()
            } finally {
                // The coroutine is already cancelled here. Without NonCancellable, withContext
                // would throw at once and skip the cleanup. The main dispatcher keeps WebView
                // calls on the UI thread.
                withContext(NonCancellable + mainDispatcher) {
                    destroyWebView(this@WebViewAdRenderer)
                }
            }
        }

        // Keyed on onClose, so the close lambda stays the same across recompositions and is
        // rebuilt only when onClose changes.
        val onCloseRequest = remember(onClose) { { onClose(Unit) } }

        FullscreenAdContainer(fullscreenUIManager, onCloseRequest) {
            AndroidView(
                factory = { context ->
                    (webView ?: WebView(context))
                        .apply {
                            settings.javaScriptEnabled = true
                            setOnTouchListener { _, _ ->
                                onClick()
                                // Returning false lets the WebView still handle the touch. onClick
                                // fires for every touch event, not once per tap.
                                false
                            }
                        }
                        .also { webView = it }
                        .also { view -> url?.let(view::loadUrl) }
                }
            )
        }
    }

    companion object {
        /**
         * Wraps the script in an immediately invoked function, e.g. "a()" becomes
         * "javascript:(function() { a() })()". The script is a format argument, so a % inside it
         * is not interpreted.
         */
        fun buildScript(renderer: WebViewAdRenderer, script: String) =
            String.format("javascript:(function() { %s })()", script)

        /**
         * Releases the bridge first, then the WebView. Both fields are cleared, so a second call
         * does nothing.
         */
        fun destroyWebView(renderer: WebViewAdRenderer) {
            renderer.bridge?.cancel()
            renderer.bridge = null
            renderer.webView?.apply {
                setOnTouchListener(null)
                stopLoading()
                onPause()
                destroy()
            }
            renderer.webView = null
            // A sheet whose web view is gone is loaded again by the next refresh.
            renderer.renderState = LoadState.IDLE
        }
    }
}
