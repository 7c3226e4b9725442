/*
 * Listens to one banner AdWebView and settles a cancellable continuation. On load it stamps
 * timeLoaded with the current time, adds the banner to the loader's ads and resumes with true. On
 * failure it stores lastError and resumes with false. Click, impression, open and close events are
 * ignored.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlinx.coroutines.CancellableContinuation

internal class BannerAdListener(
    private val loader: BannerAdCache,
    private val continuation: CancellableContinuation<Any?>,
    private val banner: AdWebView
) : DortaLorAdListener {

    override fun onAdLoaded() {
        // Set timeLoaded
        banner.timeLoaded = System.currentTimeMillis()

        loader.ads.add(banner)

        // resume
        resume(true, continuation)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // lưu lại lỗi vào loader
        loader.lastError = error

        resume(false, continuation)
    }

    override fun onAdClicked() {
        // không dùng
    }

    override fun onAdImpression(adId: String) {
        // không dùng
    }

    override fun onAdClosed() {
        // không dùng
    }

    override fun onAdOpened() {
        // không dùng
    }
}
