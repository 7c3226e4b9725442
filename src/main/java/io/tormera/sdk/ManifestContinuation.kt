/*
 * Continuation for ManifestService.manifest. It stores each resume's result, sets the sign bit of
 * label and calls manifest again with a null first argument and this frame. The manifestService
 * and context fields are not touched here.
 */
package io.tormera.sdk

import android.content.Context
import coroutines.context.Continuation2
import core.ManifestService
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ManifestContinuation(
    private val owner: ManifestService,
    completion: Continuation2?,
) : ContinuationImpl(completion) {

    var manifestService: ManifestService? = null
    var context: Context? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.manifest(null, this)
    }
}
