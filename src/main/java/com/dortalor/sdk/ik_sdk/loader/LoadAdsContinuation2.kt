/*
 * Carries cache, query, result and label between calls to AdLoader2.loadAds.
 */
package com.dortalor.sdk.ik_sdk.loader

import sync.AdQuery

internal class LoadAdsContinuation2(
    private val owner: AdLoader2,
) {
    var cache: AdLoader2? = null
    var config: AdQuery? = null
    var result: Any? = null
    var label: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The label's sign bit is set before the owner's loadAds is re-entered with this object.
        this.label = this.label or Int.MIN_VALUE

        return owner.loadAds(this)
    }
}
