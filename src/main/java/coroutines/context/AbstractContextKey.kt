package coroutines.context

import kotlin.coroutines.CoroutineContext.Element as Ref
import kotlin.coroutines.CoroutineContext.Key as ContextKey

/**
 * A [ContextKey] that keeps the topmost key of its base key chain
 * together with a cast function for its elements.
 */
public abstract class AbstractContextKey<B : Ref, E : B> internal constructor(
    baseKey: ContextKey<B>,
    private val castFunction: (Ref) -> E?
) : ContextKey<E> {
    /**
     * A key built on another AbstractContextKey takes over that key's root, so chains of any depth
     * end at one key.
     */
    private val topmostKey: ContextKey<*> =
        if (baseKey is AbstractContextKey<*, *>) baseKey.topmostKey else baseKey
}
