package com.dortalor.android.sdk.data.dto.sdk

import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdShowEventHandler
import java.util.UUID

/**
 * One loaded ad of a network, kept in the SDK's caches until it is shown: the network's ad
 * object ([loadedAd]) with its unit, priorities and load time.
 */
class IKSdkBaseLoadedAd(
    var adUnitId: String? = null,
    adObjectAds: Any? = null,
    var adPriority: Int = 0,
    var showPriority: Int = 0,
) {
    var loadedAd: Any? = adObjectAds
    var adNetwork: String = ""
    var adFormat: String = ""
    var lastTimeLoaded: Long = 0L

    /** Marks an ad that the caches drop at their next clean-up. */
    var isRemove: Boolean = false

    /** Set once the ad has been handed to a view to be displayed. */
    var isDisplayAdView: Boolean = false
    /** Hears this ad's show events (shown, clicked, hidden...), set just before it is shown. */
    var listener: AdEventListener? = null
    val uuid: String = UUID.randomUUID().toString()

    /** The network-side show handler (MAX's), which hands this ad's show events on to its own listener. */
    private var listener2: AdShowEventHandler? = null

    fun getListener2(): AdShowEventHandler? = listener2

    fun setListener2(handler: AdShowEventHandler?) {
        listener2 = handler
    }

    /** Drops both listeners, so a destroyed ad reports no more events. */
    fun removeListener() {
        listener = null
        listener2 = null
    }

    val unitId: String?
        get() = adUnitId
}
