package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.sdk.ik_sdk.loader.AdLoader2

abstract class RewardAdBase(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    /**
     * Final, so every subclass uses the same format, e.g. "reward_" followed by networkName.
     */
    final override val adKey: String
        get() = "reward_" + networkName

    final override val adType: String
        get() = "reward"
}
