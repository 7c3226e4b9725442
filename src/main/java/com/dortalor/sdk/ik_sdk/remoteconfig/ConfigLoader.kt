/*
 * Fans a parsed remote-config JSON object out to many loaders and savers as concurrent child
 * coroutines, then waits for all of them before logging completion. ConfigLoader holds the JSON,
 * and its extension run starts each task with async in the caller's scope. Most tasks inherit the
 * scope's dispatcher; the billing, cache and widget tasks run on Dispatchers.Default. Between
 * launches, a boolean flag and a mediation string are read and written to preferences inline, with
 * failures swallowed by runCatching.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.startup.fillState
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ConfigLoader(private val json: JSONObject?) {
    /**
     * Declared as a CoroutineScope extension, so it must be called with a scope receiver; every
     * async child belongs to that scope and runs alongside the inline preference writes below.
     */
    suspend fun CoroutineScope.run() {
        val deferredTask10 = async { AudioIconLoadTask.load(json) }
        val deferredTask9 = async { FetchInterConfigSuspend(json)() }
        val deferredTask8 = async { BannerCollapseLoadTask.load(json) }
        val deferredTask7 = async { FirstAdConfigLoader2(json)() }
        val deferredTask6 = async { BannerLoadTask.load(json) }
        val deferredTask12 = async { BackupAdSaver(json).save() }
        val deferredTask5 = async { MrecConfigLoader(json).load() }
        val deferredTask4 = async { InterDataLoader2(json)() }
        val deferredTask1 = async { NativeConfigLoader(json).load() }
        val deferredTask3 = async { NativeFullScreenConfigLoader(json).load() }
        val deferredTask2 = async { OpenDataLoader(json).run { invoke() } }
        val deferredTask11 = async(Dispatchers.Default) { loadUserBilling(json) }
        val deferredTask13 = async { NclDataLoader(json)() }
        // Failures while reading or persisting these values are ignored
        runCatching {
            // getBoolean throws when the key is missing or not a boolean, and runCatching then
            // skips the write; a null json writes false.
            val boolean = json?.getBoolean("enable_loadingNCL") ?: false
            withContext(Dispatchers.IO) {
                BooleanPrefWriter(
                    prefKey = "enable_loadingNCL",
                    value = boolean
                ).write()
            }
        }
        val deferredTask19 = async(Dispatchers.Default) { CacheConfigSaver(json).save() }
        val deferredTask20 = async(Dispatchers.Default) { WidgetDataLoader(json).load() }
        runCatching {
            // A null json yields an empty string, which fails the isNotBlank check, so nothing is
            // stored; a missing key throws and is absorbed by runCatching.
            val mediationConfig = (json?.getString("max_mediation_config") ?: "")
            AppConfigHolder.log("getDefaultXml") {
                "configMap=" + fillState(mediationConfig.length > 0)
            }
            if (mediationConfig.isNotBlank()) {
                withContext(Dispatchers.IO) {
                    StringPrefWriter(
                        prefKey = "aws_mediation_config",
                        value = mediationConfig
                    ).write()
                }
            }
        }
        val deferredTask14 = async { OpenDataLoader2(json).load() }
        val deferredTask15 = async { loadOtherConfig(json) }
        val deferredTask16 = async { BannerInlineConfigLoader2(json)() }
        val deferredTask17 = async { RewardDataLoader(json).run { invoke() } }
        val deferredTask18 = async { RewardDataLoader3(json).load() }

        // Await order differs from launch order but does not affect when tasks run; the closing
        // log is reached only after every task has finished.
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

        AppConfigHolder.log("getDefaultXml") { getDomeLabel() }
    }

    companion object {
        private fun getDomeLabel() = "on dome"
    }
}
