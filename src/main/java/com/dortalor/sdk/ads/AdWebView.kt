/*
 * Shows an ad inside a WebView in one of two modes: setHtml renders given markup and reports it
 * loaded at once, while loadAd opens a URL whose page reports its result through the DortaLorAd
 * JavaScript bridge. Both modes clear the load and impression flags first, and isGamAd decides
 * whether handleLoaded or receiveMessage tells the listener the ad loaded. An impression is sent
 * at most once per load, and only when the view is loaded, visible and attached, so it is retried
 * after loading and on attach.
 */
package com.dortalor.sdk.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.dortalor.android.sdk.ads.data.sources.remote.model.WebViewResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
class AdWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs) {

    /**
     * Receives load, failure, open and impression events; it is cleared on destroy so later
     * callbacks reach no one.
     */
    internal var adListener: DortaLorAdListener? = null
    private var loaded = false
    private var isGamAd = false
    var adId  = ""
    var revenue = 0.0
    var networkName = ""
    /**
     * Set once an impression has been sent for the current load; resetState and destroy clear it.
     */
    private val impressionTracked = AtomicBoolean(false)
    private val stateReset = AtomicBoolean(false)
    private val orientation: Int = context.resources.configuration.orientation
    var timeLoaded: Long = 0L


    companion object {
        const val STATE_NONE = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    init {
        configureSettings()
        initWebViewClient()
    }

    fun setAdListener(adListener: DortaLorAdListener?) {
        this.adListener = adListener
    }

    private fun initWebViewClient() {
        webViewClient = AdWebViewClient(this)
    }

    /**
     * JavaScript and DOM storage are enabled for ad scripts, file and content access are turned
     * off, and third-party cookies are accepted.
     */
    private fun configureSettings() {

        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = false
        settings.lightTouchEnabled = false
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.mediaPlaybackRequiresUserGesture = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(this, true)
        setHorizontalScrollbarOverlay(false)
        isHorizontalScrollBarEnabled = false
        setVerticalScrollbarOverlay(false)
        isVerticalScrollBarEnabled = false

    }

    override fun destroy() {
        super.destroy()
        AdLogger.logDebug("destroy")
        adListener = null
        loaded = false
        impressionTracked.set(false)
        stateReset.set(false)
    }

    fun resetState() {
        loaded = false
        impressionTracked.set(false)
        stateReset.set(false)
    }

    /**
     * compareAndSet lets only the first qualifying call report; with a blank adId an analytics
     * event is logged instead, and the flag stays set until the next reset.
     */
    private fun tryTrackImpression() {
        if (loaded && visibility == VISIBLE && isAttachedToWindow) {
            if (impressionTracked.compareAndSet(false, true)) {
                if (adId.isNotBlank()) {
                    adListener?.onAdImpression(adId)
                } else {
                    runCatching {
                        val context = this.context
                        val params = Bundle()
                        context?.let { FirebaseAnalytics.getInstance(it)?.logEvent("impression_ad_id", params) }
                    }
                }
            }
        }
    }

    /**
     * The early return makes repeated calls harmless; for GAM ads only the flag is set, since
     * receiveMessage reports the load.
     */
    internal fun handleLoaded() {
        AdLogger.logDebug("handleLoaded GAM=$isGamAd")
        if (loaded) return
        loaded = true
        if (!isGamAd) {
            adListener?.onAdLoaded()
            tryTrackImpression()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdLogger.logDebug("onAttachedToWindow")
        // An ad that loaded while detached is reported opened when it is attached, and its pending
        // impression is tried.
        if (loaded && visibility == VISIBLE && isAttachedToWindow) {
            adListener?.onAdOpened()
        }
        tryTrackImpression()
    }

    @JavascriptInterface
    fun receiveMessage(message: String) {
        val webViewResponse = Gson().fromJson(message, WebViewResponse::class.java)
        AdLogger.logDebug("webViewResponse =$webViewResponse")
        // View.post would wait for a window; the view loads detached, so the main looper is used.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            if (webViewResponse.status == "success" && webViewResponse.price > 0
                && !webViewResponse.adId.isBlank()
            ) {
                this@AdWebView.adId = webViewResponse.adId
                this@AdWebView.revenue = webViewResponse.price
                adListener?.onAdLoaded()
                tryTrackImpression()
            }
            else{
                adListener?.onAdFailedToLoad(DortaLorAdError.INVALID_RESPONSE)
            }
            // The bridge is removed after the first message is handled, whatever its outcome.
            removeJavascriptInterface("DortaLorAd")
        }
    }

    /**
     * Clears any earlier revenue and id, then registers the bridge before loading so the page can
     * call receiveMessage.
     */
    fun loadAd(
        url: String
    ) {
        AdLogger.logDebug("loadAd $url")
        resetState()
        isGamAd = true
        adId = ""
        revenue = 0.0
        networkName = "GAM"

        CoroutineScope(Dispatchers.Main).launch {
                addJavascriptInterface(this@AdWebView, "DortaLorAd")
                loadUrl(url)
        }
    }


    /**
     * After a 100 ms delay the wrapped markup is loaded and handleLoaded runs right away, without
     * waiting for the page to finish.
     */
    fun setHtml(body: String) {
        AdLogger.logDebug("setHtml $body")
        resetState()
        isGamAd = false
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            loadDataWithBaseURL(null, wrapHtml(body) , "text/html", "UTF-8", null)
            handleLoaded()
        }
    }



    /**
     * Adds only the missing parts: for "<p>x</p>" it adds a centred zero-margin body, then a head
     * with a non-scalable viewport meta, then an html wrapper, giving html, head and body in that
     * order.
     */
    internal fun wrapHtml(html: String): String {
        var html = html
        if (!html.contains("<body")) html =
            "<body style=\"margin:0; text-align: center;\">\n$html</body>"
        html = if (!html.contains("<head")) "<head>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n</head>\n$html"
        else if (!Regex("<meta[^>*]name\\s*=\\s*\\\\?[\"\']viewport\\\\?[\"\'][^>]*>").containsMatchIn(html)) {
            // The head tag is only searched for; the markup stays unchanged
            val m = Pattern.compile("<head[^>]*>").matcher(html)
            m.find()
            html
        } else html
        if (!html.contains("<html")) html = "<html>\n$html\n</html>"
        return html
    }

}
