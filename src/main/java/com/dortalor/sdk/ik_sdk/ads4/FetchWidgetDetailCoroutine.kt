/*
 * Fetches the widget config and returns its first entry whose screenName equals screenId, or null
 * when the result is another type, has no data, or has no match.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.sdk.ik_sdk.db.ConfigWidgetFetcher

internal class FetchWidgetDetailCoroutine(
    private val widgetAd: AdController,
    private val screenId: String
) {

    suspend operator fun invoke(): IKSdkProdWidgetDetailDto? {
        return (ConfigWidgetFetcher.fetch() as? IKSdkProdWidgetDto)?.data?.firstOrNull { it.screenName == screenId }
    }
}
