package app.songsearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream flow passed through a [SearchResultCollector] of the given type: 0 songs to folder
 * counts, 1 non-blank queries, 2 song result to a song.
 */
class SearchFlowTransform<T>(private val upstream: Flow<*>, private val type: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SearchResultCollector(collector, type) as FlowCollector<Any?>)
    }
}
