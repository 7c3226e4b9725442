/*
 * Reads getConfigOpen through the DAO, giving null if the DAO is absent or the call throws.
 */
package com.dortalor.sdk.ik_sdk.db

class QueryConfigOpenAction {
    suspend operator fun invoke(): Any? = runCatching { RemoteConfigRepository.dao()?.getConfigOpen() }.getOrNull()
}
