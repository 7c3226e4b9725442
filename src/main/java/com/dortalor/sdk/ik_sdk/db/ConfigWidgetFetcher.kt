/*
 * Reads the widget config from the DAO, giving null if there is no DAO or the read throws.
 */
package com.dortalor.sdk.ik_sdk.db

object ConfigWidgetFetcher {

    internal suspend fun fetch(): Any? = runCatching {
        RemoteConfigRepository.dao()?.getConfigWidget()
    }.getOrNull()
}
