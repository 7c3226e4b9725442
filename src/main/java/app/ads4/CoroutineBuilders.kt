package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Library calls that Tormera's files make under one name. */
internal object CoroutineBuilders {
    fun contains(text: String, part: String): Boolean = text.contains(part)

    fun scopeOf(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher)

    fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
