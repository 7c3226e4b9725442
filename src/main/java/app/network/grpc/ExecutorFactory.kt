/*
 * Builds executors, a retry backoff policy and parsed content types, and checks items, with each
 * behaviour picked by the integer kind fixed at construction. The secondary constructors only
 * choose that kind. isValid, sizeOf, newExecutor and toString each branch on it. The companion
 * functions need no instance.
 */
package app.network.grpc

import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.b_2
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.collections.d_2
import app.http.headers.c_2
import app.http.headers.f_2
import transport.BackoffPolicy2
import transport.ItemChecker
import transport.SharedResource
import transport.ThreadFactories

class ExecutorFactory(@JvmField var kind: Int) : ConnectionPolicy, ItemChecker, SharedResource {

    // the second argument only selects this overload
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            // Kinds 16 to 29 except 22 are kept and anything else becomes 15, so 17 stays 17 while
            // 22 or 30 become 15.
            16, 17, 18, 19, 20, 21, 23, 24, 25, 26, 27, 28, 29 -> kind
            else -> 15
        }
    )

    // the argument only selects this overload
    constructor(marker: Any?) : this(2)

    constructor() : this(0)

    /**
     * Kind 0 treats the item as Checkable and every other kind as CheckableEntry; an item of the
     * other type throws ClassCastException.
     */
    override fun isValid(item: Any?): Boolean = when (kind) {
        0 -> (item as Checkable).isValid()
        else -> (item as CheckableEntry).isValid()
    }

    override fun sizeOf(item: Any?): Int = when (kind) {
        0 -> (item as Checkable).size()
        else -> (item as CheckableEntry).size()
    }

    override fun port(): Int = 443

    fun newExecutor(): Any {
        return when (kind) {
            // Kind 10 gives the default pool, 11 a one-thread scheduler, and any other kind a pool
            // with the okhttp thread name.
            10 -> Executors.newCachedThreadPool(
                ThreadFactories.named("grpc-default-executor-%d")
            )
            11 -> {
                val service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"))
                try {
                    // Called by reflection so that a missing method is skipped rather than
                    // failing; checked reflection errors are wrapped in RuntimeException.
                    service.javaClass.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
                        .invoke(service, true)
                } catch (e: NoSuchMethodException) {
                    // policy not available; the executor is used as it is
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
                // The wrapper hides the configuration methods, so callers cannot change the pool
                // after this setup.
                Executors.unconfigurableScheduledExecutorService(service)
            }
            else -> Executors.newCachedThreadPool(
                ThreadFactories.named("grpc-okhttp-%d")
            )
        }
    }

    override fun toString(): String = when (kind) {
        10 -> "grpc-default-executor"
        else -> super.toString()
    }

    companion object {

        @JvmStatic
        fun newBackoffPolicy(): BackoffPolicy2 {
            return BackoffPolicy2().apply {
                random = Random()
                // The first delay is one second (1_000_000_000 ns) and the cap is two minutes
                // (120_000_000_000 ns).
                val initialBackoffNanos = TimeUnit.SECONDS.toNanos(1)
                val maxBackoffNanos = TimeUnit.MINUTES.toNanos(2)
                val multiplier = 1.6
                val jitter = 0.2
                this.maxBackoffNanos = maxBackoffNanos
                this.multiplier = multiplier
                this.jitter = jitter
                this.initialBackoffNanos = initialBackoffNanos
            }
        }

        @JvmStatic
        fun parseContentType(text: String): c_2 {
            // A blank string, or a lone * later on, maps to c_2.e instead of being split.
            if (text.isBlank()) return c_2.e

            val header: f_2 = d_2.q0(b_2.b(text))
            val value = header.a
            val slash = value.indexOf('/')
            if (slash == -1) {
                if (value.trim() == "*") return c_2.e
                throw BadContentTypeFormatException("Bad Content-Type format: $text")
            }

            val type = value.substring(0, slash).trim().apply {
                if (isEmpty()) {
                    throw BadContentTypeFormatException("Bad Content-Type format: $text")
                }
            }
            // For text/plain the type is text and the subtype plain; /json, text/, a/b/c or a
            // space in either part throws.
            val subtype = value.substring(slash + 1).trim()

            if (type.contains(' ') || subtype.contains(' ')) {
                throw BadContentTypeFormatException("Bad Content-Type format: $text")
            }

            if (subtype.isEmpty() || subtype.contains('/')) {
                throw BadContentTypeFormatException("Bad Content-Type format: $text")
            }

            return c_2(type, subtype, header.b)
        }
    }
}
