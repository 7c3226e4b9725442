package com.dortalor.sdk.ads

/**
 * Lambda class to load HTML data into an AdWebView.
 * 
 * @property webView The AdWebView instance where the HTML data will be loaded.
 * @property html The HTML string to be loaded into the WebView.
 */
class LoadHtmlDataLambda(
    private val webView: AdWebView,
    private val html: String
) {
    /**
     * Invoke method that performs the loading of the HTML data.
     */
    operator fun invoke() {
        // Load the wrapped HTML data into the WebView
        webView.loadDataWithBaseURL(
            "", // Base URL is not specified
            webView.wrapHtml(html), // Wrap the HTML string for AdWebView
            "text/html", // MIME type of the data being loaded
            "UTF-8", // Encoding of the data
            "" // History URL (not used here)
        )
    }
}
