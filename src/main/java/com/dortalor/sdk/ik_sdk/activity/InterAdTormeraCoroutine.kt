/*
 * Decides whether to show the Tormera ad after an interstitial show failure.
 * InterAdCancelCoroutine fills dto from remote config on the Default dispatcher. If an enabled
 * TORMERA adapter with a non-blank appKey is found, the shared Tormera adapter shows the ad with
 * an InterAdListener. Otherwise the countdown is cancelled and Tormera is disabled.
 */
package com.dortalor.sdk.ik_sdk.activity

import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads3.TormeraAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class InterAdTormeraCoroutine(
    private val activity: IkmInterAdActivity
) {
    suspend fun run(scope: CoroutineScope) {
        val dto = Ref.ObjectRef<IKSdkInterDto?>()

        // withContext suspends until the fetch finishes, so dto is filled before it is read below.
        withContext(Dispatchers.Default) {
            InterAdCancelCoroutine(dto, activity).run()
        }

        // Same adapter selection as InterAdCancelCoroutine, so both agree on whether Tormera is
        // usable.
        val adapter = dto.element?.adapters
            ?.firstOrNull { it.enable && it.adNetwork == AdNetwork.TORMERA.value}

        if (adapter != null && !adapter.appKey.isNullOrBlank()) {
            // If the shared adapter value is null, the safe call skips showing the ad.
            val latestAdapter = AdManager.tormeraAdapter.value
            (latestAdapter as TormeraAdapter?)?.showAd(activity.lifecycleScope, activity, "ik_native_ct_it_pg", "", InterAdListener(activity))
        } else {
            // Mirrors the fallback in InterAdCancelCoroutine: the countdown is stopped and Tormera
            // is disabled.
            runCatching {
                activity.countDownTimer?.cancel()
            }
            activity.tormeraEnabled = false
        }
    }
}
