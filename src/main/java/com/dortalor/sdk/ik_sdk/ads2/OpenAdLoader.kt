package com.dortalor.sdk.ik_sdk.ads2

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The house (IK) network's open-ad loader: one DortaLorOpenAd a request of a unit. Loaded ads
 * wait in the loader's cache until a show takes the best one.
 */
internal class OpenAdLoader : OpenAdBase(AdNetwork.AD_IK) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(adUnit, listener, 4) ?: return
        LoadOpenAdLambda(context, unitId, OpenAdListener(startRequest(scope, adUnit, screen, order, listener)))()
    }

    /** Shows the best loaded open ad on the main thread (ShowOpenAdSuspend). */
    override fun showAd(scope: CoroutineScope, activity: Activity, adUnit: String, callback: ShowAdCallback) {
        scope.launch(Dispatchers.Main) { ShowOpenAdSuspend(this@OpenAdLoader, callback, adUnit, activity)() }
    }
}
