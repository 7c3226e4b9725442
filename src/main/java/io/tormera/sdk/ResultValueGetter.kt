/*
 * Function object that maps an AdAsset to its id.
 */
package io.tormera.sdk

import app.ads4.AdAsset
import kotlin.jvm.internal.Lambda

internal object ResultValueGetter : Lambda<Any?>(1), Function1<AdAsset, Any?> {
    override fun invoke(it: AdAsset): Any? = it.id
}
