package com.dortalor.sdk.ik_sdk.ad

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The mediation network's hub. No mediation network is served in this build, so its start only
 * records that it ran; the ads go through the Mobile Ads stand-in.
 */
object AdManager {
    @Volatile
    var isInitialized = false
        private set

    fun init(context: Context) {
        AppContextProvider.set(context)
        isInitialized = true
    }

    /** The networks of the stored mediation config ("aws_mediation_config"), once MaxConfigFetcher read it. */
    @Volatile
    var maxConfigs: List<IKMAXConfig>? = null

    /** Whether the mediation config has an APS entry, so that APS bids are requested. */
    fun isApsEnabled(): Boolean = maxConfigs?.any { it.name == "aps" } == true

    /** The last APS bid of each format, or its error. */
    @Volatile
    var interAdResponse: DTBAdResponse? = null

    @Volatile
    var interAdError: AdError? = null

    @Volatile
    var bannerAdResponse: DTBAdResponse? = null

    @Volatile
    var bannerAdError: AdError? = null

    /** Held while a show runs; resetShowFlag releases it 30 s later. */
    val showLock = AtomicBoolean(false)
}
