/*
 * Function object selecting an Advertising's id, just like AdvertisingRepositoryAdIdMapper.
 */
package io.tormera.sdk

import app.ads4.Advertising

internal object AdvertisingRepositoryAdIdSelector : (Advertising) -> String {
    override fun invoke(p1: Advertising) = p1.id
}
