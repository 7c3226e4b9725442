/*
 * Under a shared lock, picks the highest-ranked preloaded ad and shows it through the controller
 * for its network, falling back to showAdIfValid when nothing is preloaded or no controller fits.
 * On the controller path it loads with a callback, waits for a one-second job, then starts a
 * further load whose result is ignored. The whole body holds the lock, so a second caller also
 * waits through that delay.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class ShowAdWithPriority(
    private val enabled: Boolean,
    private val listener2: AdEventListener4,
    private val scriptName2: String,
    private val reloadOnFail: Boolean,
    private val widgetDetail2: IKSdkProdWidgetDetailDto
) {
    /**
     * This is an extension on CoroutineScope so that async below starts the delay job in the
     * caller's scope.
     */
    suspend fun CoroutineScope.show() {
        val mutex = NativeController.mutex.value

        mutex.withLock {
            val adLoaders = NativeController.getAdPriorityList(enabled)
            // Ranks by show priority, then ad priority; among equal maxima the first in the list
            // wins. For example, (2,1) and (2,4) pick (2,4). An empty list gives null.
            val bestAd = adLoaders.maxWithOrNull(
                compareBy<SDKAdPriorityDto>(
                    { it.showPriority },
                    { it.adPriority }
                )
            )

            if (bestAd == null) {
                // The arguments map enabled to isAddListener and reloadOnFail to isMixedVariant.
                NativeController.showAdIfValid(
                    isAddListener = enabled,
                    adListener = listener2,
                    screenId = scriptName2,
                    isMixedVariant = reloadOnFail,
                    itemAds = widgetDetail2
                )
            } else {
                val loader: NativeAdController? = when (bestAd.adNetwork) {
                    AdNetwork.AD_MOB.value -> NativeController.adMobController
                    AdNetwork.AD_MANAGER.value -> NativeController.adManagerController
                    // AD_MAX gets no controller here, so such an ad goes to the fallback below.
                    AdNetwork.AD_MAX.value -> null

                    else -> null
                }

                if (loader != null) {
                    val delayJob = async {
                        delay(1000L)
                    }

                    NativeController.loadAdWithCallback(
                        loader,
                        scriptName2,
                        listener2,
                        widgetDetail2,
                        delayJob
                    )

                    delayJob.await()
                    NativeController.loadAd(
                        scriptName2,
                        EmptyAdListener2()
                    )

                } else {
                    NativeController.showAdIfValid(
                        isAddListener = enabled,
                        adListener = listener2,
                        screenId = scriptName2,
                        isMixedVariant = reloadOnFail,
                        itemAds = widgetDetail2
                    )
                }
            }
        }
    }
}
