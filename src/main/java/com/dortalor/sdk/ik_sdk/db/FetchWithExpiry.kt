/*
 * Refreshes a timestamped cached value at most once per five minutes. invoke calls the fetcher on
 * the IO dispatcher when the cached value is stale or null, and returns the new time with the
 * result. Otherwise it returns null, and the caller keeps its cache.
 */
package com.dortalor.sdk.ik_sdk.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchWithExpiry<T>(
    private val cached: Pair<Long, T?>,
    private val fetcher: suspend () -> T?
) {
    private var startTime = 0L
    suspend operator fun invoke(scope: CoroutineScope): Pair<Long, T?>? {
        startTime = System.currentTimeMillis()
        val elapsed = startTime - cached.first
        // A cached value younger than five minutes is kept and nothing is fetched.
        return if (elapsed >= 300_000L || cached.second == null) {
            val data = withContext(Dispatchers.IO) {
                // A throwing fetcher yields a null value, which still comes back paired with the
                // new time.
                runCatching { fetcher() }.getOrElse { null }
            }
            startTime to data
        } else null
    }
}
