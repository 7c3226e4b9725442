package app.imagecache

import app.tags.PlayingState

/**
 * Gives the memory-cache key of an image request's data, or null when it has none.
 */
interface CacheKeyer {
    fun key(data: Any, state: PlayingState): String?
}
