/*
 * Preloads native ads for a script on the IO dispatcher and gives the DisplayAdLoadListener one
 * combined outcome. It fetches the script's adapters and starts a preload on the matching network
 * controller for each one. It then blocks on a CountDownLatch until every adapter has counted down
 * once. If the shared flag is true at that point the listener gets onAdLoaded; otherwise a backup
 * ad is loaded through NativeController.loadBackupAd, wrapped in NativeLoadListener2.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class PreloadLauncherLambda(
    private val scriptName: String,
    private val listener: DisplayAdLoadListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val list = NativeController.fetchAdapters(scriptName)
            // A null or empty list fails at once with NO_DATA_TO_LOAD_AD. No latch is created, so
            // nothing blocks.
            if (list.isNullOrEmpty()) {
                AdLogger.log("IKNativeController_") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@withContext
            }

            // One count per adapter, so every branch below must count down exactly once per
            // adapter or await never returns.
            val latch = CountDownLatch(list.size)
            // The flag holds whichever outcome was written last, not a combination of all of them.
            // For example, with two adapters, a load followed by a failure ends false, and a
            // failure followed by a load ends true.
            val success = AtomicBoolean(false)

            list.forEach { adapter ->
                when (adapter.adNetwork) {
                    AdNetwork.AD_MOB.value, AdNetwork.AD_MAX.value, AdNetwork.AD_MANAGER.value -> {
                        val controller = when (adapter.adNetwork) {
                            AdNetwork.AD_MOB.value -> NativeController.adMobController
                            AdNetwork.AD_MAX.value -> NativeController.maxController
                            AdNetwork.AD_MANAGER.value -> NativeController.adManagerController
                            else -> null
                        }
                        // A network without a loader (MAX has none) counts as a failure, so the
                        // latch can still reach zero.
                        if (controller == null) {
                            success.set(false)
                            latch.countDown()
                        }
                        // The call is skipped when controller is null, since that case already
                        // counted down above. Otherwise the listener counts down when the preload
                        // reports back.
                        controller?.preload(
                            this@withContext,
                            adapter,
                            object : AdLoadListener {
                                override fun onAdLoaded() {
                                    success.set(true)
                                    latch.countDown()
                                }

                                override fun onAdLoadFail(error: IKAdError) {
                                    success.set(false)
                                    latch.countDown()
                                }
                            })
                    }

                    else -> {
                        // Any other network value counts as a failed adapter, so the latch still
                        // drains.
                        success.set(false)
                        latch.countDown()
                    }
                }
            }

            // blocks until every adapter has reported back
            latch.await()

            // Checked only after all adapters have reported. Because the flag is last-write-wins,
            // a failing final adapter sends the flow to the backup path even when earlier adapters
            // succeeded.
            if (success.get()) {
                listener.onAdLoaded()
            } else {
                // This runs as a child of the withContext scope, so withContext does not return
                // until the backup load coroutine finishes.
                launch {
                    NativeController.loadBackupAd(this, NativeLoadListener2(listener))
                }
            }
        }
    }
}
