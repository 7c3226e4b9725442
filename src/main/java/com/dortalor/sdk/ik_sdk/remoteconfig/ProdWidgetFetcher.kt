/*
 * Parses the prod_data_widget entry of the current remote config into a widget DTO and saves it
 * through the repository on the IO dispatcher; exceptions come back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveProdWidgetConfig
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ProdWidgetFetcher {

    suspend fun fetch(): Result<Unit> = runCatching {
        val widgetConfigJson = RemoteConfigManager.config.value?.getString("prod_data_widget")
        val rawWidgetConfig = SDKDataHolder.getObject(widgetConfigJson, IKSdkProdWidgetDto::class.java)

        // A null DTO or empty data saves nothing and leaves what is stored.
        if (rawWidgetConfig?.data?.isNotEmpty() == true && rawWidgetConfig != null) {
            val repo = RemoteConfigManager.repository.value ?: return@runCatching
            withContext(Dispatchers.IO) { repo.saveProdWidgetConfig(this, rawWidgetConfig) }
        }
    }
}
