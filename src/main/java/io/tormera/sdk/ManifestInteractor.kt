/*
 * Runs asynchronous manifest initialisation. InitialiseSuspendLambda sets the shared trigger,
 * fetches a manifest, saves it together with the given manifest, and logs any failure as an
 * analytics event instead of rethrowing it.
 */
package io.tormera.sdk

import app.ads4.AnalyticEventMeta
import app.ads4.ManifestDTO
import app.ads4.ManifestSyncer
import errors.toSdkError
import kotlin.jvm.internal.Ref
import tracking.logEvent

internal class ManifestInteractor {
    private class InitialiseSuspendLambda(
        private val ref: Ref.ObjectRef<InitTrigger>,
        private val manifestSyncer: ManifestSyncer,
        private val manifest: ManifestDTO,
        private val callback: () -> Unit
    ) {
        suspend operator fun invoke() {
            ref.element = InitTrigger.ASYNCHRONOUS_INITIALISATION
            try {
                // The same trigger value is passed to both fetch and save, so both steps are
                // tagged with the same origin.
                val fetchResult = manifestSyncer.fetchManifest(ref.element)
                manifestSyncer.saveManifest(manifest, fetchResult, ref.element)
            } catch (e: SdkException) {
                manifestSyncer.analyticsProvider.analytics.logEvent(
                    metaEvent = AnalyticEventMeta(
                        "manifest_fetch_failed",
                        hashMapOf(
                            "trigger" to ref.element.value,
                            "reason" to e.errorType.value,
                            "detailed_reason" to e.message,
                        )
                    )
                )

            } catch (e: Exception) {
                // Other exceptions are converted with toSdkError so the event keeps the same
                // reason fields, but under a different event name.
                val error = toSdkError(e)
                manifestSyncer.analyticsProvider.analytics.logEvent(
                    metaEvent = AnalyticEventMeta(
                        "manifest_data_sync_failed",
                        hashMapOf(
                            "trigger" to ref.element.value,
                            "reason" to error.errorType.value,
                            "detailed_reason" to error.message,
                        )
                    )
                )
            } finally {
                // Because this runs in finally, the callback fires after success, after either
                // logged failure, and when a non-Exception Throwable escapes.
                callback()
            }
        }
    }
}
