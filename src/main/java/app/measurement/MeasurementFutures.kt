/*
 * Declares a future-based measurement contract covering API status, source registration and
 * trigger registration. Its factory builds a Java-facing implementation only when the AdServices
 * extension version from CoroutineBuilders is high enough.
 */
package app.measurement

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures.Api33Ext5JavaImpl
import com.google.common.util.concurrent.ListenableFuture
import measurementapi.MeasurementImpl
import support.CoroutineBuilders

abstract class MeasurementFutures {

    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>

    abstract fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Any>

    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Any>

    companion object {
        // Returns null when the AdServices extension version is below 5.
        @JvmStatic
        fun createImpl(context: Context): Api33Ext5JavaImpl? {
            val version = CoroutineBuilders.adServicesVersion()
            Log.d("MeasurementManager", "AdServicesInfo.version=$version")

            // A version of 5 or higher builds a MeasurementImpl over the given context; a version
            // of 4 gives null.
            val impl = if (CoroutineBuilders.adServicesVersion() >= 5) {
                MeasurementImpl(context)
            } else {
                null
            }

            // The let runs only for a non-null impl, so a low version returns null instead of a
            // wrapper.
            return impl?.let { Api33Ext5JavaImpl(it) }
        }
    }
}
