/*
 * Launches three coroutines on the given scope with the IO dispatcher: one builds an AdjustConfig
 * and starts Adjust, one forwards the Google advertising id to Firebase, and one hands the Adjust
 * id to UserIdSetter. Only the Job of the last coroutine is returned.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.music.mp3.audio.musicplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SdkInitRunner(
    private val context: Context,
) {
    fun run(scope: CoroutineScope): Job {
        scope.launchOnDispatcher(Dispatchers.IO) {
            // The token is trimmed so stray whitespace in the configured value does not reach
            // Adjust.
            val config = AdjustConfig(
                context,
                SdkConfig.appToken.trim(),
                SdkConfig.environment,
            )
            // A missing or failing Facebook app id resource does not stop Adjust from being
            // initialized.
            runCatching {
                config.setFbAppId(context.getString(R.string.facebook_application_id))
            }
            AdLogger.log(
                3,
                "",
                "AdjustConfig",
                true,
                AdjustInitializer::getConfigDescription,
            )
            FuncUtils.postFunc("AdjustConfig", AdjustInitializer::getConfigSummary)
            // Each attribution change is posted to the log through
            // AdjustInitializer.logAttribution.
            config.setOnAttributionChangedListener(AdjustInitializer::logAttribution)
            Adjust.initSdk(config)
        }

        scope.launchOnDispatcher(Dispatchers.IO) {
            Adjust.getGoogleAdId(context) { googleAdId ->
                GoogleAdIdFetcher.setUserId2(context, googleAdId)
            }
        }

        return scope.launchOnDispatcher(Dispatchers.IO) {
            runCatching {
                Adjust.getAdid { adid ->
                    UserIdSetter.setAdjustId(this, context, adid)
                }
            }
        }
    }

}
