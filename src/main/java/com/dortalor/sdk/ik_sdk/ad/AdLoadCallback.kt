/*
 * Receives the outcome of one MAX banner load. On success it wraps the MaxAdView into a loaded ad,
 * stores it in the shared adRef and reports it to the loader callback held in loadedAdRef. On
 * failure it reports the error to that callback.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback as LoaderAdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.ObjectRef

internal class AdLoadCallback(
    private val adRef: ObjectRef<IKSdkBaseLoadedAd?>,
    private val manager: MaxAdNetwork,
    private val attempt: Int,
    private val adUnit: IKAdUnitDto,
    private val loadedAdRef: kotlin.jvm.internal.Ref.ObjectRef<LoaderAdLoadCallback?>,
    private val scope: CoroutineScope,
    private val screen: String
) : AdLoadCallback2<Any?> {
    override fun onSuccess(result: Any?) {
        // The result must be a MaxAdView, because the cast is unchecked.
        val view = result as MaxAdView
        adRef.element = manager.buildLoadedAd(attempt, view, adUnit)
        loadedAdRef.element?.onLoaded(
            manager,
            scope,
            adRef.element as IKSdkBaseLoadedAd,
            screen
        )
        // Clearing the ref after reporting means that any later success or failure delivered
        // through the same ref reaches no callback.
        loadedAdRef.element = null
    }

    override fun onFailure(error: IKAdError) {
        loadedAdRef.element?.onFailed(manager, error, screen)
        loadedAdRef.element = null
    }
}
