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
        val listener = listenerRef.element
        listenerRef.element = null
        // The cache insert runs in a launched coroutine; the listener hears onAdLoaded once the ad
        // is cached, so that a show it starts finds the ad.
        scope.launch(Delay.context()) {
            if (ad != null) AdCacheAddJob(manager, ad).run()
            listener?.onAdLoaded()
        }
        manager.setLoading(false)
    }
}
