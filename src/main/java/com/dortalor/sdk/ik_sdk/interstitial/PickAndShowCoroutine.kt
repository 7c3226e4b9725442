/*
 * Picks an interstitial to show from the loader's cached units. The cache is re-sorted with
 * CustomEventDescComparatorC and stored back, and the first unit that Interstitial reports as
 * available is shown on the main thread. When none is available, the callback receives a show
 * failure.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import android.app.Activity
import com.fyber.fairbid.ads.Interstitial
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialMediationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickAndShowCoroutine (
    private val loader: InterstitialLoader,
    private val callback: InterstitialMediationListener,
    private val activity: Activity
) {

    /**
     * Declared on CoroutineScope so the launch below belongs to the caller's scope.
     */
    suspend fun CoroutineScope.pickAndShow() {

        // Reassigns the loader's list, so the sorted order persists for later loads.
        this@PickAndShowCoroutine.loader.ads = this@PickAndShowCoroutine.loader.ads
            .sortedWith(CustomEventDescComparatorC())
            .toMutableList()

        val data = this@PickAndShowCoroutine.loader.ads.firstOrNull { data ->
            Interstitial.isAvailable(data.unitValue)
        }

        if (data != null) {
            // Showing is posted to Main and pickAndShow returns without waiting for it.
            launch(Dispatchers.Main) {
                Interstitial.show(data.unitValue, this@PickAndShowCoroutine.activity)
            }
        } else {
            this@PickAndShowCoroutine.callback.onAdShowFail(
                error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
        }
    }
}
