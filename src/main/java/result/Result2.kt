/*
 * Represents success or failure with one raw value and no separate flag: the value counts as a
 * failure exactly when it is a Failure instance, whose error can be anything. success stores its
 * value directly, while failure wraps the error in a Failure first. Every accessor branches on
 * that single type check.
 */
package result

/**
 * Only the type of value decides the outcome, so success(Failure(x)) reads as a failure.
 */
@JvmInline
value class Result2<out T>(val value: Any?) {

    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    override fun toString(): String = when (value) {
        is Failure -> "Err(${unwrapError()})"
        else -> "Ok($value)"
    }

    /**
     * Throws ClassCastException on a success, so check isFailure first; errorOrNull does not
     * throw.
     */
    fun unwrapError(): Any? = (value as Failure).error

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (value is Failure) null else value as T

    fun errorOrNull(): Any? = (value as? Failure)?.error

    @Suppress("UNCHECKED_CAST")
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Any?) -> R): R =
        if (value is Failure) onFailure(value.error) else onSuccess(value as T)

    /**
     * A failure is passed on with the same Failure object, and transform is not called.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <R> map(transform: (T) -> R): Result2<R> =
        if (value is Failure) Result2(value) else Result2(transform(value as T))

    inline fun onSuccess(action: (T) -> Unit): Result2<T> {
        @Suppress("UNCHECKED_CAST")
        if (value !is Failure) action(value as T)
        return this
    }

    inline fun onFailure(action: (Any?) -> Unit): Result2<T> {
        if (value is Failure) action(value.error)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    inline fun getOrElse(onFailure: (Any?) -> @UnsafeVariance T): T =
        if (value is Failure) onFailure(value.error) else value as T

    /**
     * A success holding null returns null, not defaultValue.
     */
    fun getOrDefault(defaultValue: @UnsafeVariance T): T = if (value is Failure) defaultValue else getOrNull() as T

    companion object {
        fun <T> success(value: T): Result2<T> = Result2(value)

        fun <T> failure(error: Any?): Result2<T> = Result2(Failure(error))

        /** The error inside a Result2's raw value; throws ClassCastException unless it is a Failure. */
        fun unwrapError(value: Any?): Any? = (value as Failure).error
    }
}

/**
 * Runs block and keeps its value, or a Failure holding what it threw. Cancellation is rethrown so
 * that it keeps stopping the coroutine.
 */
inline fun <T> runCatchingResult(block: () -> T): Result2<T> = try {
    Result2(block())
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Throwable) {
    Result2(Failure(e))
}
