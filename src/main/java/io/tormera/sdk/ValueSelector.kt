/*
 * Maps an Advertising item to its id value.
 */
package io.tormera.sdk

import app.ads4.Advertising

internal object ValueSelector : (Advertising) -> Any? {
    override fun invoke(it: Advertising) = it.id
}
