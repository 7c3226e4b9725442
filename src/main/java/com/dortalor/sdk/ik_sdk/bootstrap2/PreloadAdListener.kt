/*
 * Ad load listener whose load and failure callbacks do nothing; the optional config it holds is
 * not read here.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdConfig2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class PreloadAdListener(

    private val state2: AdConfig2?

) : AdLoadListener {



    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}
