/*
 * Reads the adapter list from the repository's open-ad DTO, giving null when either the repository
 * or that DTO is absent.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

internal class FetchConfigList {
    /** The open-ad config's adapters. */
    suspend fun fetch(): List<*>? {
        val repo = SplashAdManager.configRepository.value ?: return null
        return repo.fetchOpenDto()?.adapters
    }
}
