/*
 * Prepares the default first-ad config at startup. For premium users its format is set to
 * IKAdFormat.INTER. firstAdTimestamp then runs on the IO dispatcher, but only when the controller
 * holds a repository. Any Throwable is swallowed, so the caller never sees a failure.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.db.firstAdTimestamp
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adjusts the first-ad config and, when a repository exists, processes it on the IO dispatcher.
internal class FirstAdLoadAction(private val controller: AdController) {
    suspend operator fun invoke() {
        // Catching Throwable also catches CancellationException, so cancelling the caller during
        // the IO step is swallowed here instead of propagating.
        try {
            val firstAdConfig = SdkConfig.defaultFirstAd
            val context = AppContextProvider.getContext()
            val isPremiumUser = PremiumChecker.isPremium(context)
            if (isPremiumUser) {
                firstAdConfig.adsFormat = IKAdFormat.INTER.value
            }
            if (controller.mRepository != null) {
                withContext(Dispatchers.IO) {
                    firstAdTimestamp(firstAdConfig)
                }
            }
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
