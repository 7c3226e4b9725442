/*
 * Wraps a single AdView.loadAd call as a coroutine body that takes a CoroutineScope, so a scope
 * can launch it. create copies the AdView and builder into a new instance bound to the given
 * completion. invoke runs that instance at once. invokeSuspend builds the request and starts the
 * load without suspending. The load outcome comes back through the AdView's listener, not through
 * this coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Loads the built request into the AdView; extends the standard library's internal SuspendLambda.
internal class BannerAdLoadAction(
    val adView: AdView,
    val requestBuilder: AdRequest.Builder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // The scope value is ignored, and each invocation gets its own instance sharing the same
        // view and builder.
        return BannerAdLoadAction(
            adView = adView,
            requestBuilder = requestBuilder,
            completion = completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>
    ): Any? {
        return (create(
            value = p1,
            completion = p2
        ) as BannerAdLoadAction).invokeSuspend(
            result = Result.success(Unit)
        )
    }

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        // The request is built only when the body runs, so the builder reflects any changes made
        // before launch.
        adView.loadAd(
            requestBuilder.build()
        )
        // Returning Unit instead of suspending completes the coroutine in this single step.
        return Unit
    }
}
