package com.dortalor.sdk.ik_sdk.ads3

import app.ads4.ShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import io.tormera.sdk.ShowError

internal class TormeraShowCallback(
    private val callback: AdEventListener4,
    private val manager: TormeraAdapter
) : ShowListener {

    override fun onShowImpression(impressionId: String) {
    }

    /**
     * Passes the show error on with an empty network name; impressions are ignored here.
     */
    override fun onShowFailed(error: ShowError) {
        callback.onAdShowFailed(
            IKAdError(error),
            "",
            manager.adType
        )
    }
}
