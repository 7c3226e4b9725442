package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.startup.fillState
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.StringUtils
import com.dortalor.sdk.ik_sdk.remoteconfig.AppConfigHolder
import com.dortalor.sdk.ik_sdk.remoteconfig.BannerManager
import com.dortalor.sdk.ik_sdk.remoteconfig.BackupAdSaver
import com.dortalor.sdk.ik_sdk.remoteconfig.BannerLoadTask
import com.dortalor.sdk.ik_sdk.remoteconfig.OtherConfigLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.InterDataLoader2
import com.dortalor.sdk.ik_sdk.remoteconfig.NclDataLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.UserBillingLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.BannerInlineConfigLoader2
import com.dortalor.sdk.ik_sdk.remoteconfig.AdCallbackHolder
import com.dortalor.sdk.ik_sdk.remoteconfig.FetchInterConfigSuspend
import com.dortalor.sdk.ik_sdk.remoteconfig.RewardedAdManager
import com.dortalor.sdk.ik_sdk.remoteconfig.AdManager
import com.dortalor.sdk.ik_sdk.remoteconfig.AdManager2
import com.dortalor.sdk.ik_sdk.remoteconfig.BackupAdListener
import com.dortalor.sdk.ik_sdk.remoteconfig.RewardsManager
import com.dortalor.sdk.ik_sdk.remoteconfig.AdDismissTask
import com.dortalor.sdk.ik_sdk.remoteconfig.ShowTimeoutDispatch
import com.dortalor.sdk.ik_sdk.remoteconfig.Logger2
import com.dortalor.sdk.ik_sdk.remoteconfig.BackgroundConfigLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.BackgroundConfigParser

class ConfigLoader(private val json: JSONObject?) {
    suspend fun CoroutineScope.run() {
        val deferredTask10 = async { AdManager(json) }
        val deferredTask9 = async { FetchInterConfigSuspend(json) }
        val deferredTask8 = async { RewardsManager(json) }
        val deferredTask7 = async { BackupAdListener(json) }
        val deferredTask6 = async { BannerLoadTask(json) }
        val deferredTask12 = async { BackupAdSaver(json) }
        val deferredTask5 = async { AdManager2(json) }
        val deferredTask4 = async { InterDataLoader2(json) }
        val deferredTask1 = async { AdDismissTask(json) }
        val deferredTask3 = async { BannerManager(json) }
        val deferredTask2 = async { Logger2(json) }
        // Only this task and the two background config tasks switch to Dispatchers.Default; the
        // others run on the scope's own dispatcher.
        val deferredTask11 = async(Dispatchers.Default) { UserBillingLoader(json) }
        val deferredTask13 = async { NclDataLoader(json) }
        // Failures while reading or persisting these values are ignored
        runCatching {
            // A missing or non-boolean key makes getBoolean throw; runCatching then skips the
            // write. A null json writes false.
            val boolean = json?.getBoolean("enable_loadingNCL") ?: false
            // withContext suspends run until the write ends, so the tasks started after this block
            // launch only once it finishes.
            withContext(Dispatchers.IO) {
                BooleanPrefWriter(
                    key = "enable_loadingNCL",
                    value = boolean
                )
            }
        }
        val deferredTask19 = async(Dispatchers.Default) { BackgroundConfigLoader(json) }
        val deferredTask20 = async(Dispatchers.Default) { BackgroundConfigParser(json) }
        runCatching {
            // getString throws on a missing key, leaving nothing written; a null json yields "".
            val mediationConfig = (json?.getString("max_mediation_config") ?: "")
            AppConfigHolder.log("getDefaultXml") {
                // This tests length, not blankness: a value of "  " logs as filled but is not
                // saved below.
                StringUtils.concat("configMap=", fillState(mediationConfig.length > 0))
            }
            if (mediationConfig.isNotBlank()) {
                withContext(Dispatchers.IO) {
                    StringPrefWriter(
                        key = "aws_mediation_config",
                        value = mediationConfig
                    )
                }
            }
        }
        val deferredTask14 = async { ShowTimeoutDispatch(json) }
        val deferredTask15 = async { OtherConfigLoader(json) }
        val deferredTask16 = async { BannerInlineConfigLoader2(json) }
        val deferredTask17 = async { AdCallbackHolder(json) }
        val deferredTask18 = async { RewardedAdManager(json) }

        // Every task is already running, so await order doesn't change execution. A failed task
        // rethrows its exception from its await, which stops run before the remaining awaits.
        deferredTask12.await()
        deferredTask11.await()
        deferredTask19.await()
        deferredTask20.await()
        deferredTask10.await()
        deferredTask9.await()
        deferredTask8.await()
        deferredTask7.await()
        deferredTask6.await()
        deferredTask5.await()
        deferredTask4.await()
        deferredTask3.await()
        deferredTask1.await()
        deferredTask2.await()
        deferredTask13.await()
        deferredTask14.await()
        deferredTask15.await()
        deferredTask16.await()
        deferredTask17.await()
        deferredTask18.await()

        // Logged only after every task has completed.
        AppConfigHolder.log("getDefaultXml") { getDomeLabel() }
    }

    companion object {
        private fun getDomeLabel() = "on dome"
    }
}
