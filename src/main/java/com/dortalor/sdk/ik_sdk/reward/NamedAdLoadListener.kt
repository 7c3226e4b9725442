package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import app.sdk.SdkDefaults

/**
 * Ad load listener for a named ad.
 */
class NamedAdLoadListener(
    owner: SdkDefaults?,
    val adName: String,
) : AdLoadListener {
    // never assigned, so it stays null
    var owner: SdkDefaults? = null

    override fun onAdLoaded() {
        SdkDefaults.DEFAULT_MODE
        // the owner is never set, so this always fails
        throw NullPointerException()
    }

    override fun onAdLoadFail(error: IKAdError) {
        SdkDefaults.DEFAULT_MODE
        // the owner is never set, so this always fails
        throw NullPointerException()
    }

    companion object {
        /**
         * Log text for a successful load.
         */
        @JvmStatic
        fun loadedLog(): String = "onAdLoaded"

        /**
         * The failure text appends the error's string form after "onAdLoadFail ".
         */
        @JvmStatic
        fun loadFailLog(e: IKAdError): String = "onAdLoadFail $e"
    }
}
