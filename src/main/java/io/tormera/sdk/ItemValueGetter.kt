/*
 * Function object that maps a LocalAsset to its id.
 */
package io.tormera.sdk

import app.ads4.LocalAsset
import kotlin.jvm.internal.Lambda

internal object ItemValueGetter : Lambda<Any?>(1), Function1<LocalAsset, Any?> {
    override fun invoke(it: LocalAsset): Any? = it.id
}
