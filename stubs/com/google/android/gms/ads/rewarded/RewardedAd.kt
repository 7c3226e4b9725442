// Stand-in for Google Mobile Ads' RewardedAd (not served): load() hands back a placeholder ad on the
// main thread; show() opens the plain full-screen placeholder and grants the reward when it opens.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.PlaceholderAdDialog
import com.google.android.gms.ads.ResponseInfo

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo = ResponseInfo()

    fun show(activity: Activity, rewardListener: OnUserEarnedRewardListener) {
        PlaceholderAdDialog.show(activity, fullScreenContentCallback)
        // Grants a fixed 1 "reward" right after show, even if the dialog could not be shown; the
        // public ad grants it only once the user earns it.
        rewardListener.onUserEarnedReward(object : RewardItem {
            override val amount = 1
            override val type = "reward"
        })
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(RewardedAd(adUnitId)) }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

interface RewardItem {
    val amount: Int
    val type: String
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
