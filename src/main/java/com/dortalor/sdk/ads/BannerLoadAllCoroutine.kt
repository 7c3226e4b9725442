package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class BannerLoadAllCoroutine(
    private val loader: BannerAdCache,
    private val view: DortaLorAdView        // view banner (để lấy context, adUnitId)
) {

    /**
     * Starts the server banner load and the display page load together; onLoadAdComplete runs only
     * after both have finished.
     */
    suspend fun run(scope: CoroutineScope) {

        // -------- coroutine 1 -------- //
        val job1 = scope.async {
            BannerLoadCoroutine2(
                loader = loader,
                view = view
            ).invoke()
        }

        // -------- coroutine 2 -------- //
        val job2 = scope.async {
            // If either job throws, awaitAll rethrows and onLoadAdComplete is not reached.
            BannerLoadCoroutine(
                owner = loader,
                view = view
            ).invoke()
        }

        // wait cả job1 & job2
        awaitAll(job1, job2)

        // xử lý callback sau khi load xong
        loader.onLoadAdComplete(view)
    }
}
