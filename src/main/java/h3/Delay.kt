package h3

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context the SDK launches its coroutines in: a failure is logged, never thrown into the app.
 */
object Delay {
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("IKSdk", "coroutine failed: ${throwable.message}")
    }

    @JvmStatic
    fun context(): CoroutineContext = handler
}
