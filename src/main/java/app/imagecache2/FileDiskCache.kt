/*
 * Disk cache source over an optional DiskCache. The constructor rejects a cacheDirectory that is
 * not an existing directory. The diskCache getter and close are both synchronized on the instance,
 * so a read cannot interleave with a close. close marks the source closed and then closes the
 * cache quietly.
 */
package app.imagecache2

import app.cache.CacheUtils
import app.disk.DiskCache
import app.disk.DiskErrors
import java.io.File

class FileDiskCache(

    private val cache: DiskCache?,
    cacheDirectory: File,
    private val publisherSource: com.moloco.sdk.internal.publisher.h_2
) : DiskCacheSource() {
    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override val publisher: com.moloco.sdk.internal.publisher.h_2
        get() = publisherSource

    @get:Synchronized
    override val diskCache: DiskCache
        get() {
            // After close this throws IllegalStateException; with a null cache the getter ends in
            // a NullPointerException instead of returning.
            check(!closed) { "closed" }
            return cache ?: run {
                val missing: Exception? = null
                DiskErrors.logger.report(missing!!)
                throw NullPointerException()
            }
        }
    private var closed = false

    @Synchronized
    override fun close() {
        closed = true
        cache?.let { CacheUtils.closeQuietly(it) }
    }
}
