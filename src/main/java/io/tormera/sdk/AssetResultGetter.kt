/*
 * Function object that maps an Advertising value to its id.
 */
package io.tormera.sdk

import app.ads4.Advertising
import kotlin.jvm.internal.Lambda

internal object AssetResultGetter : Lambda<Any?>(1), Function1<Advertising, Any?> {
    override fun invoke(it: Advertising): Any? = it.id
}
