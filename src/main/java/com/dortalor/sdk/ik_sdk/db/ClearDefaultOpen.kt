/*
 * Empties the cached default-open pair, then deletes stored rows; errors become a failed Result.
 */
package com.dortalor.sdk.ik_sdk.db

internal suspend fun clearDefaultOpen(): Result<Unit?> {

    ConfigCache.defaultOpen = Pair(0L, emptyList())

    return runCatching { RemoteConfigRepository.dao()?.deleteAllDefaultOpen() }
}
