/*
 * Reads the id of an Advertising value and returns it untyped.
 */
package io.tormera.sdk

import app.ads4.Advertising

internal object LiveValueGetter : (Advertising) -> Any? {
    override fun invoke(advertising: Advertising): Any? {
        return advertising.id
    }
}
