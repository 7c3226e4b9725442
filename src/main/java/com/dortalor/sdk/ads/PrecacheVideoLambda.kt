package com.dortalor.sdk.ads

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope

/**
 * A class representing a lambda function that precaches video data in the background using the Media3 cache.
 *
 * @property scope The CoroutineScope in which the function is invoked.
 * @property dataSpec The data spec describing the video to be precached.
 */
class PrecacheVideoLambda(
    private val scope: CoroutineScope, // The coroutine scope the lambda runs in
    private val dataSpec: DataSpec // The data spec of the video to be precached
) {

    /**
     * Executes the lambda function that writes the video data described by [dataSpec] into the cache.
     *
     * Any exceptions encountered during the process are caught and printed.
     */
    operator fun invoke() {
        try {
            CacheWriter(
                AdGlobals.cacheDataSourceFactory,
                dataSpec,
                null,
                null
            ).cache()
        } catch (e: Throwable) {
            // Handle any exceptions that occur during precaching
            e.printStackTrace()
        }
    }
}
