/*
 * Casts the ad unit holder to AdLoader2 and loads it; other holder types throw ClassCastException.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdUnitHolder
import loader.AdLoader2

internal class LoadAdAction(

    private val adUnit: AdUnitHolder
) {

    suspend operator fun invoke(): Unit = run {

        (adUnit as AdLoader2).load()
    }
}
