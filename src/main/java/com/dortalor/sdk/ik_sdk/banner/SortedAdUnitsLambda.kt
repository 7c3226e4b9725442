/*
 * Runs as a coroutine body that turns adapter DTOs into one triple per ad unit and sorts the
 * triples with AdUnitComparator wrapped in ChainedAdUnitComparator. create and invoke each build a
 * fresh instance over the same adapters, and invoke runs it at once because the body never
 * suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Flattens the adapters' ad units into (adNetwork, showPriority, adUnit) triples and sorts them
internal class SortedAdUnitsLambda(
    @JvmField val adapters: ArrayList<IKAdapterDto>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<List<Triple<String, Int, IKAdUnitDto>>>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SortedAdUnitsLambda(adapters, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<List<Triple<String, Int, IKAdUnitDto>>>
    ): Any? = SortedAdUnitsLambda(adapters, continuation as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // rethrows a failure delivered on resumption
        result.getOrThrow()
        val list = ArrayList<Triple<String, Int, IKAdUnitDto>>()
        for (dto in adapters) {
            val adData = dto.adData
            // Adapters with null adData add nothing, and an empty adapters list yields an empty
            // result.
            if (adData != null) {
                for (adUnit in adData) {
                    // A missing network becomes an empty string and a missing priority becomes 0.
                    // For example, an adapter with null showPriority and two units adds two
                    // triples, both with priority 0.
                    val adNetwork = dto.adNetwork ?: ""
                    val showPriority = dto.showPriority ?: 0
                    list.add(Triple(adNetwork, showPriority, adUnit))
                }
            }
        }
        return list.sortedWith(ChainedAdUnitComparator(AdUnitComparator()))
    }
}
