package com.dortalor.sdk.ik_sdk.ads2

import android.content.Context
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd

/** Starts loading a new open ad for the given unit, reporting to the listener. */
class LoadOpenAdLambda(
    private val context: Context,
    private val adUnitId: String,
    private val listener: OpenAdListener
) {
    suspend operator fun invoke() {
        // A fresh ad per call, not kept here; results arrive only through the listener.
        val openAd = DortaLorOpenAd()
        openAd.load(context, adUnitId, listener)
    }
}
