package h3

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/**
 * The context the SDK launches its coroutines in: a failure is logged, never thrown into the app.
 */
object Delay {
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("IKSdk", "coroutine failed: ${throwable.message}")
    }

    @JvmStatic
    fun context(): CoroutineContext = handler

    /** The dispatcher the SDK hands its listener events on: the main thread. */
    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun main(): CoroutineDispatcher = Dispatchers.Main

    /** The ad timers' wait, in milliseconds. */
    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    @JvmStatic
    suspend fun delayMillis(millis: Long) = kotlinx.coroutines.delay(millis)

    @JvmStatic
    suspend fun waitFor(millis: Long) = kotlinx.coroutines.delay(millis)
}
