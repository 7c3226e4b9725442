// Stand-in for AppLovin MAX's MaxReward (not served by any registry): what a rewarded ad grants.
package com.applovin.mediation

interface MaxReward {
    val label: String
    val amount: Int
}
