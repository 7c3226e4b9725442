/*
 * Suspends the caller until a full-screen ad request for one ad unit finishes, then stores the
 * Boolean result in holder.element. The request is launched in AdGlobals.scope, so it is not a
 * child of the caller's coroutine. AdResponseCallback receives the continuation and decides
 * whether it resumes with true or false.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class LoadAdAwaitCoroutine(
    private val holder: Ref.ObjectRef<Any?>,
    private val adUnitId: String,
    private val loader: FullScreenAdShower,
    private val context: Context,
    private val format: DortaLorAdFormat
) {

    suspend fun run() {

        // bọc suspendCancellableCoroutine để trả kết quả async về holder
        holder.element = suspendCancellableCoroutine<Boolean> { cont ->

            // chạy request bằng RemoteAdRequestCoroutine
            AdGlobals.scope.launch {
                RemoteAdRequestCoroutine(
                    adUnit = adUnitId,
                    callback = AdResponseCallback(
                        context,
                        format,
                        loader,
                        cont
                    )
                ).invoke(this)
            }
        }
    }
}
