package com.dortalor.sdk.ik_sdk.ads3

import app.ads4.ShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import io.tormera.sdk.ShowError

internal class TormeraShowCallback(
    private val callback: AdEventListener4,
    private val manager: TormeraAdLoader,
    /** The banner the show hands on; the roller's impressions go to its listener (TormeraAdEventListener). */
    private val shownAd: IKSdkBaseLoadedAd? = null,
) : ShowListener {

    override fun onShowImpression(impressionId: String) {
        shownAd?.listener?.onAdImpression(manager.adNetwork)
    }

    /**
     * Passes the show error on with an empty network name; impressions go to the shown banner's listener.
     */
    override fun onShowFailed(error: ShowError) {
        callback.onAdShowFail(
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code, error.type.name),
            "",
            manager.adType
        )
    }
}
