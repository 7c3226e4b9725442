/*
 * Base for network-specific native ad controllers built on AdLoader2. Subclasses supply three
 * operations: load for a placement, load into an AdObjectHolder slot for display, and show a
 * loaded ad, and each reports through AdEventListener4.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import model.AdObjectHolder
import kotlinx.coroutines.CoroutineScope

abstract class NativeAdController(adNetwork: AdNetwork) : AdLoader2(adNetwork) {

    override val adType: String
        get() = "native"

    abstract fun loadAd(scope: CoroutineScope, placement: String, callback: AdEventListener4)

    abstract fun loadDisplayAd(
        scope: CoroutineScope,
        placement: String,
        slot: AdObjectHolder,
        callback: AdEventListener4
    )

    abstract fun showAd(
        ad: IKSdkBaseLoadedAd,
        placement: String,
        tag: String,
        callback: AdEventListener4
    )

    /**
     * Because adType is always "native", a networkName of "abc" gives the key "native_abc".
     */
    override val adKey: String
        get() = adType + "_" + networkName
}
