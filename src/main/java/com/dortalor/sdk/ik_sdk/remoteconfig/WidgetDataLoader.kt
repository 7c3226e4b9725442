/*
 * Parses the prod_data_widget entry of a supplied JSONObject into IKSdkProdWidgetDto, registers a
 * description of it as the getDefaultXml default, and saves non-empty data through
 * RemoteConfigRepository on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveProdWidgetConfig
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class WidgetDataLoader(
    private val json: JSONObject?
) {
    suspend fun load(): Result<Unit> = runCatching {
        val dto = SDKDataHolder.getObject(
            json?.getString("prod_data_widget"),
            IKSdkProdWidgetDto::class.java
        )
            .also { widgetDto ->
                AppConfigHolder.setDefault("getDefaultXml") { describeWidgetConfig(widgetDto) }
            }
        val hasWidgetData = dto?.data?.isNotEmpty() == true
        if (hasWidgetData && AppConfigHolder.repository.value != null) {
            withContext(Dispatchers.IO) { RemoteConfigRepository.saveProdWidgetConfig(this, dto) }
        }
    }

    companion object {
        /**
         * Example: a dto holding one data entry gives configWidget=fillState(true); a null dto or
         * empty data gives fillState(false).
         */
        fun describeWidgetConfig(dto: IKSdkProdWidgetDto?): String =
            (dto?.data?.isNotEmpty() == true).let { "configWidget=${fillState(it)}" }
    }
}
