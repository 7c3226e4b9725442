/*
 * Handles a Firebase ConfigUpdate: only when prod_data_widget is among the updated keys does it
 * re-read that value from AppConfigHolder's remote config, parse it into IKSdkProdWidgetDto, and
 * save non-empty data on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveProdWidgetConfig
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetUpdateLoader(
    private val update: ConfigUpdate
) {
    suspend fun load(): Result<Unit> = runCatching {
        // Updates that do not touch this key return success without parsing or saving anything.
        if (update.updatedKeys.contains("prod_data_widget").not()) return@runCatching
        val dto = SDKDataHolder.getObject(
            AppConfigHolder.remoteConfig.value
                ?.getString("prod_data_widget"),
            IKSdkProdWidgetDto::class.java
        )
        val hasWidgetData = dto?.data?.isNotEmpty() == true
        if (hasWidgetData && AppConfigHolder.repository.value != null) {
            withContext(Dispatchers.IO) { RemoteConfigRepository.saveProdWidgetConfig(this, dto) }
        }
    }
}
