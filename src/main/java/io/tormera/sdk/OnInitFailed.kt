/*
 * Reports an initialization failure by recording one "initialize_failed" event and then passing
 * the original error to InitErrorHandler on the main thread. The event's reason comes from the
 * error type's own label field.
 */
package io.tormera.sdk

import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import app.ads4.AdEventTracker
import app.ads4.AnalyticEventMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.track

internal class OnInitFailed(
    private val callback: AdEventTracker,
    private val listener: InitCallback,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Every branch uses the same event name and takes detailed_reason from the message, which
        // may be null. Only the source of the reason field differs.
        if (error is SdkException) {
            callback.track(
                AnalyticEventMeta(
                    name = "initialize_failed",
                    payload = hashMapOf(
                        Pair("reason", error.errorType.label),
                        Pair("detailed_reason", error.message),
                    ),
                ),
            )
        } else if (error is SdkException2) {
            callback.track(
                AnalyticEventMeta(
                    name = "initialize_failed",
                    payload = hashMapOf(
                        Pair("reason", error.type.displayName),
                        Pair("detailed_reason", error.message),
                    ),
                ),
            )
        } else {
            // Any other Throwable, for example IllegalStateException("x"), becomes
            // InitError(INTERNAL_ERROR, "x"), but only for building the payload.
            val initError = error as? InitError ?: InitError(InitError.Type.INTERNAL_ERROR, error.message)
            callback.track(
                AnalyticEventMeta(
                    name = "initialize_failed",
                    payload = hashMapOf(
                        Pair("reason", initError.type.nameKey),
                        Pair("detailed_reason", initError.message),
                    ),
                ),
            )
        }
        // The handler receives the raw error rather than the wrapped InitError, and it runs
        // asynchronously after tracking.
        CoroutineScope(Dispatchers.Main).launch { InitErrorHandler(error, listener).handle() }
    }
}
