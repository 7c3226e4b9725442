package coroutines.context

import app.ads4.CoroutineBuilders

/**
 * Base class for elements of [CoroutineContext] with a fixed [ContextKey].
 * It implements [fold], [get], [minusKey] and [plus].
 */
public abstract class AbstractContextElement(private val key: ContextKey<*>) : Ref {
    /**
     * A lone element folds like a one-item context, so the operation runs exactly once with this
     * element.
     */
    public override fun <R> fold(initial: R, operation: (R, Ref) -> R): R {
        return operation(initial, this)
    }

    public override operator fun <E : Ref> get(key: ContextKey<E>): E? {
        return CoroutineBuilders.getElement(this, key)
    }

    public override fun minusKey(key: ContextKey<*>): CoroutineContext {
        return CoroutineBuilders.minusKey(this, key)
    }

    public override fun getKey(): ContextKey<*> {
        // Fixed at construction, so an element never changes the key it is stored under.
        return key
    }

    public override fun plus(context: CoroutineContext): CoroutineContext {
        return kotlin.coroutines.a_2.a(this, context)
    }
}
