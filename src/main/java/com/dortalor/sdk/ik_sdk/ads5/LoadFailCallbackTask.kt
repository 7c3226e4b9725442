/*
 * Holds a load listener and an error so that onAdLoadFail can be delivered later as a suspending
 * call.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class LoadFailCallbackTask(
    val owner: AdLoadListener,
    val error: IKAdError,
) {
    suspend operator fun invoke() {
        owner.onAdLoadFail(error)
    }
}
