/*
 * Exposes loader.loadFullScreenAd as a suspend call for one context and format.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat

class LoadAdCoroutine(private val loader: FullScreenAdShower, private val context: Context, private val format: DortaLorAdFormat)
{

    suspend operator fun invoke() {
        loader.loadFullScreenAd(context, format)
    }

}
