/*
 * Walks the adapter configs in order and asks the cache manager to preload each one that has
 * enablePreload set. It stops at the first success and returns whether any config succeeded.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope

internal class PreloadScan(
    private val iterator: Iterator<IKAdapterDto>,
    private val preloader: AdCacheManager,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(): Boolean {
        var hasPreloading = false
        while (iterator.hasNext()) {
            // If next() throws, dto becomes null and the loop goes back to hasNext.
            val dto = runCatching { iterator.next() }.getOrNull()
            if (dto != null && dto.enablePreload == true) {
                val loaded = preloader.preload(scope, dto)
                if (loaded) {
                    hasPreloading = true
                    break
                }
            }
        }
        return hasPreloading
    }
}
