/*
 * Resumes a suspension by calling loader.cacheDownloaded with both arguments null.
 */
package io.tormera.sdk

import app.ads4.AssetLoader2

internal class RemoteAssetCacheDownloadedContinuation(private val loader: AssetLoader2) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return loader.cacheDownloaded(null, null)
    }
}
