package com.dortalor.sdk.ik_sdk.ads2

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.ads5.AbstractInterstitialAdapter
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The house (IK) network's interstitial loader: one DortaLorInterstitialAd a request of a unit.
 * Loaded ads wait in the loader's cache until a show takes the best one.
 */
class AdController : AbstractInterstitialAdapter(AdNetwork.AD_IK) {

    override suspend fun fetchAd(
        scope: CoroutineScope,
        data: IKAdUnitDto,
        adUnitId: String,
        screenTag: String,
        priority: Int,
        ignorePrice: Boolean,
        callback: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(data, callback, 8) ?: return
        InterstitialLoader(context, unitId, InterstitialAdListener(startRequest(scope, data, screenTag, priority, callback))).load()
    }

    /** Shows the best loaded interstitial on the main thread; [tracker] hears the show of [screen]. */
    fun showAd(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, tracker: InterstitialEventTracker) {
        scope.launch(Dispatchers.Main) { ShowInterstitialLambda(this@AdController, tracker, screen, scriptName, activity)() }
    }
}
