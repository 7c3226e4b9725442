/*
 * Caches the widget with the current time, deletes all stored widget configs, then inserts it.
 * Only the insert's outcome is returned, and earlier failures are swallowed.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.CoroutineScope

suspend fun IConfigRepo.saveProdWidgetConfig(
    scope: CoroutineScope,
    widget: IKSdkProdWidgetDto
): Result<Unit?> {
    runCatching {
        ConfigCache.prodWidgetCache = System.currentTimeMillis() to widget
    }
    runCatching {
        localAdSource?.deleteAllSDKConfigWidget()
    }
    return runCatching {
        localAdSource?.insertConfigWidget(widget)
    }
}
