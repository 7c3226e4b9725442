/*
 * Reacts to a UMP consent form closing. It checks whether ads may now be requested, then logs and
 * tracks the outcome. It reports true or false once through the callback held in the shared
 * reference, and on success it also starts mobile ads initialization.
 */
package app.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import kotlin.jvm.internal.Ref

class ConsentDismissListener(
    val consentInformation: ConsentInformation,
    val callbackRef: Ref.ObjectRef<Function1<Boolean, Unit>?>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (consentInformation.canRequestAds()) {
            AdSdkHolder.adController.showLogSdk(
                "requestCMPForm",
                { "cmp check showForm canLoadAd" }
            )
            AdEventTracker.logTrackedEvent("cmp_track", "action" to  "confirmed")

            // The callback is cleared right after it runs, so a later dismissal that shares this
            // reference cannot report the result twice.
            callbackRef.element?.invoke(true)
            callbackRef.element = null
            AdSdkHolder.adController.initializeMobileAdsSdk()
        } else {
            AdSdkHolder.adController.showLogSdk("requestCMPForm") { "cmp check showForm disable" }
            AdEventTracker.logTrackedEvent("cmp_track", "action" to "confirm_fail")
            callbackRef.element?.invoke(false)
            callbackRef.element = null
        }
    }
}
