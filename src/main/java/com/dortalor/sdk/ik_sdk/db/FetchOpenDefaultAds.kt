/*
 * Reads all open-default rows; null when the DAO is missing or the read throws.
 */
package com.dortalor.sdk.ik_sdk.db

class FetchOpenDefaultAds {
    suspend operator fun invoke() = runCatching {
        RemoteConfigRepository.dao()?.getAllOpenDefault()
    }.getOrNull()
}
