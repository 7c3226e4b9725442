package com.dortalor.sdk.ads

/**
 * Lambda class that loads a URL into an AdWebView and binds a JavaScript interface.
 * 
 * @property webView The AdWebView instance where the URL will be loaded and the JavaScript interface will be bound.
 * @property url The URL to be loaded into the WebView.
 */
class LoadUrlAndBindJsInterfaceLambda(
    private val webView: AdWebView,
    private val url: String
) {
    /**
     * Invoke method that performs the loading of the URL and binding of the JavaScript interface.
     */
    operator fun invoke() {
        // Load the specified URL into the WebView
        webView.loadUrl(url)
        
        // Expose the WebView itself to JavaScript as an interface
        webView.addJavascriptInterface(webView, "DortaLorAd")
    }
}
