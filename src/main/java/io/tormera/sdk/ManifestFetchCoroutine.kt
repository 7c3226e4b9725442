/*
 * Runs one asynchronous fetch for the request, swallowing any Exception so the calling coroutine
 * carries on.
 */
package io.tormera.sdk

import app.ads4.AsyncFetcher

internal suspend fun runManifestFetch(
    synchronizer: AsyncFetcher,
    request: InitTrigger,
    callback: NetworkType2?
) {
    try {
        synchronizer.fetchAsync(request, callback)
    } catch (e: Exception) {
        // Fetch failures are ignored.
    }
}
