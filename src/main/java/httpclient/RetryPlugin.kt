/*
 * Copies retry settings out of a configuration object. The three required callbacks throw
 * UninitializedPropertyAccessException when null, so construction fails at the first missing one
 * in declaration order. Retry delay, max retries and jitter are copied without checks.
 */
package httpclient

import attributes.NamedKey
import common.IndexedFunction
import coroutines.FragmentArgs
import coroutines.SuspendFunction2
import io.ktor.client.plugins.k_2

class RetryPlugin(k: k_2) {
    val shouldRetry: FragmentArgs = k.a
        ?: throw UninitializedPropertyAccessException("lateinit property shouldRetry has not been initialized")
    val shouldRetryOnException: FragmentArgs = k.b
        ?: throw UninitializedPropertyAccessException("lateinit property shouldRetryOnException has not been initialized")
    val delayMillis: SuspendFunction2 = k.c
        ?: throw UninitializedPropertyAccessException("lateinit property delayMillis has not been initialized")
    val retryDelayMillis: SuspendFunction2 = k.e
    val maxRetries: Int = k.f
    val jitterMillis: SuspendFunction2 = k.d

    companion object {
        val PLUGIN = io.ktor.client.plugins.a_2(1, 0)

        val KEY = NamedKey("RetryFeature")

        val DEFAULT_BLOCK = IndexedFunction(22)
    }

}
