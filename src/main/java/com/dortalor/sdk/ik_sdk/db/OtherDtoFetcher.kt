/*
 * Loads the other config from the DAO, giving null if no DAO exists or the call throws.
 */
package com.dortalor.sdk.ik_sdk.db

import kotlinx.coroutines.CoroutineScope

object OtherDtoFetcher {
    internal suspend fun fetch(scope: CoroutineScope): Any? = runCatching {
        RemoteConfigRepository.dao()?.getOtherDto()
    }.getOrNull()

}
