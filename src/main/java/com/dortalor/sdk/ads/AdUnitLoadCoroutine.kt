/*
 * Suspends until a banner request for one ad unit reports back, then stores the continuation's
 * result in the shared holder. The request is launched in AdGlobals.scope rather than the caller's
 * scope, and BannerResponseCallback is the one that resumes the continuation.
 */
package com.dortalor.sdk.ads

import android.content.Context
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class AdUnitLoadCoroutine(
    private val holder: Ref.ObjectRef<Any?>,
    private val adUnitId: String,
    private val loader: BannerAdCache,
    private val context: Context
) {

    suspend fun run() {
        holder.element = suspendCancellableCoroutine { cont ->

            // chạy request bằng RemoteAdRequestCoroutine
            AdGlobals.scope.launch {

                RemoteAdRequestCoroutine(
                    adUnit = adUnitId,
                    callback = BannerResponseCallback(
                        context = context,
                        loader = loader,
                        continuation = cont
                    )
                ).invoke(this)
            }
        }
    }
}
