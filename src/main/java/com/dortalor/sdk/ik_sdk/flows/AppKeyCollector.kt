/*
 * Adds the app_key from a mediation configuration's parameter JSON to a shared list and keeps that
 * list sorted.
 */
package com.dortalor.sdk.ik_sdk.flows

import com.google.android.gms.ads.mediation.MediationConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppKeyCollector(

    private val configuration: MediationConfiguration,
    private val appKeys: ArrayList<String>
) {
    suspend fun run() {
        val rawJson = configuration.serverParameters.getString("parameter") ?: return
        val hashMap = withContext(Dispatchers.Default) { ParamParser(this, rawJson).run() }

        if (hashMap != null) {
            // Blank or absent keys are skipped, but duplicates are not. Example: list [b] plus
            // app_key " a " becomes [a, b] after trimming and sorting.
            if (hashMap.containsKey("app_key") && (hashMap["app_key"] as CharSequence?)?.isBlank() == false) {
                (hashMap["app_key"] as String?)?.let { appKeys.add(it.trim()) }
            }
            appKeys.sort()
        }
    }
}
