/*
 * Wraps one of two calls as a one-argument function, passing the stored first, second and
 * startTime followed by the invoke argument.
 */
package app.callbacks

import app.delay.Delay
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.bootstrap2.SplashAdManager
import com.moloco.sdk.internal.db.d_2
import coroutines.context.Continuation2
import kotlin.jvm.internal.Ref

internal class ResultHandler(
    private val first: Any?,
    private val second: Any?,
    private val startTime: Long,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? = when (mode) {
        // Mode 0 goes to handleAdError and every other mode to awaitDelay; each cast throws if the
        // stored values or the argument do not fit the chosen call.
        0 -> SplashAdManager.handleAdError(
            first as Ref.ObjectRef<*>,
            second as InterstitialAdListener,
            startTime,
            param as IKAdError
        )
        else -> Delay.awaitDelay(
            first as d_2,
            second as String,
            startTime,
            param as Continuation2
        )
    }
}
