package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The house ads' full-screen loader: the ads it has loaded wait in [ads]; a load that failed
 * leaves its error in [lastError].
 */
class FullScreenAdShower {
    internal val ads: MutableList<DortaLorFullScreenAd> = ArrayList()

    var lastError: DortaLorAdError = DortaLorAdError.NO_FILL

    /** Loads one display ad of [format] (a web page ad) into [ads]; returns once it loaded or failed. */
    suspend fun loadFullScreenAd(context: Context, format: DortaLorAdFormat) {
        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.Main) { InterstitialLoadCoroutine(result, context, this@FullScreenAdShower, format)() }
    }
}
