/*
 * Starts a backup ad load unless enough ads are already ready. The loader's loading flag is set
 * before the request and cleared by BackupAdLoadListener. The shared listener reference is cleared
 * once notified, so its listener hears at most one outcome.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackupAdLoadJob(
    private val manager: AdLoader2,
    private val adUnit: IKAdUnitDto,
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>,
    private val scope: CoroutineScope,
    private val adType: String,
    private val maxAds: Int
) {
    suspend fun run() {
        val adTypeName = manager.adType
        // The threshold is 4 for the "open" ad type and 8 for any other type.
        val preloadCount = if (adTypeName == "open") 4 else 8
        // A null cache size is treated as 0.
        val safeCacheSize = adUnit.cacheSize ?: 0
        // The readiness check runs on the Default dispatcher, off the caller's thread.
        val hasReadyAd = withContext(Dispatchers.Default) {
            PreloadCountCheck(manager, preloadCount, safeCacheSize).invoke()
        }
        // When an ad is already usable, the caller gets a READY_CURRENT_AD failure, and no request
        // is made.
        if (hasReadyAd) {
            listenerRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            listenerRef.element = null
            manager.log("loadBackupAd: exist AD")
        } else {
            manager.setLoading(true)
            manager.log("loadBackupAd start")
            manager.loadUnit(
                scope = scope,
                unit = adUnit,
                screen = adType,
                order = maxAds,
                listener = BackupAdLoadListener(manager, listenerRef, scope)
            )
        }
    }
}
