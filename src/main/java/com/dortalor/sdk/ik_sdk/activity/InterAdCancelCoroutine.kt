package com.dortalor.sdk.ik_sdk.activity

import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.ads3.AdState
import kotlin.jvm.internal.Ref

/**
 * The config is written into ref so the caller can read it after run returns.
 */
class InterAdCancelCoroutine(
    private val ref : Ref.ObjectRef<IKSdkInterDto?>,
    private val activity: IkmInterAdActivity
) {
    suspend fun run() {
        val config: IKSdkInterDto? = RemoteConfigRepository.fetchInterDto()
        // A null config leaves the previous ref value in place.
        if (config != null) {
            ref.element = config
        }

        val adapter = ref.element?.adapters

        ?.firstOrNull { it.enable && it.adNetwork == AdNetwork.TORMERA.value }

        // Only the first enabled TORMERA adapter with a non-blank appKey starts AdState. Otherwise
        // the countdown is stopped and Tormera is disabled.
        if (adapter != null && !adapter.appKey.isNullOrBlank()) {
            AdState.appKey = adapter.appKey ?: ""
        } else {
            // Any exception from cancel is swallowed, so tormeraEnabled is still set to false.
            runCatching {
                activity.countDownTimer?.cancel()
            }
            activity.tormeraEnabled = false
        }
    }
}
