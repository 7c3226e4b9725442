// Stand-in for AppLovin MAX's MaxRewardedAdListener (not served by any registry): a rewarded ad's
// events, with the reward.
package com.applovin.mediation

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}
