package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.sdk.ik_sdk.loader.AdLoader2

abstract class OpenAdBase(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    final override val adType: String
        get() = "open"
    /**
     * Built from the network value, so each network gets its own name, e.g. "open_" followed by
     * that value.
     */
    final override val adKey: String
        get() = "open_${networkName}"
}
