/*
 * Creates a fresh AdWebView with a BannerAdListener bound to it, starts loading a fixed banner
 * page, and suspends until the listener resumes, putting the true or false outcome in
 * holder.element. Each run builds a new view, so every successful run adds a separate banner to
 * the cache.
 */
package com.dortalor.sdk.ads

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class BannerWebViewCoroutine(
    private val holder: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val loader: BannerAdCache
) {

    suspend fun run() {
        holder.element = suspendCancellableCoroutine { cont ->

            // Tạo WebView banner
            val webView = AdWebView(context, null)

            // Set listener
            webView.setAdListener(
                BannerAdListener(
                    loader = loader,
                    continuation = cont,
                    banner = webView
                )
            )

            // Load banner HTML
            webView.loadAd("https://banner.example/bannerv2.html")
        }
    }
}
