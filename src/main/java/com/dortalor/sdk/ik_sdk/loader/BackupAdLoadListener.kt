package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import h3.Delay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shares listenerRef with its job. Each callback notifies the listener at most once, then nulls
 * it.
 */
internal class BackupAdLoadListener(
    private val manager: AdLoader2,
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>,
    private val scope: CoroutineScope
) : AdRequestCallback {
    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        manager.logError("loadBackupAd onAdFailedToLoad $error")
        listenerRef.element?.onAdLoadFail(error)
        manager.setLoading(false)
        listenerRef.element = null
    }

    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        manager.log("loadBackupAd onAdLoaded")
        listenerRef.element?.onAdLoaded()
        // The cache insert runs in a launched coroutine. The listener hears onAdLoaded, and
        // loading is cleared, before the ad is cached.
        scope.launch(Delay.context()) {
            AdCacheAddJob(manager, ad ?: return@launch).run()
        }
        manager.setLoading(false)
        listenerRef.element = null
    }
}
