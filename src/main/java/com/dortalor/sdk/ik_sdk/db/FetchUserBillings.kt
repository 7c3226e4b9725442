/*
 * Reads all user billing rows, falling back to an empty list when the DAO is missing or the read
 * throws.
 */
package com.dortalor.sdk.ik_sdk.db

import kotlinx.coroutines.CoroutineScope

class FetchUserBillings {
    suspend operator fun invoke(scope: CoroutineScope) = runCatching {
        RemoteConfigRepository.dao()?.getAllUserBilling()
    }.getOrNull() ?: emptyList()
}
