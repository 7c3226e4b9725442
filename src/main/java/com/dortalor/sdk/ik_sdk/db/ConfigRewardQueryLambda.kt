/*
 * Reads the reward config from the dao, giving null if the dao is missing or the call throws.
 */
package com.dortalor.sdk.ik_sdk.db

suspend fun configRewardQuery() =
    runCatching { RemoteConfigRepository.dao()?.getConfigReward() }.getOrNull()
