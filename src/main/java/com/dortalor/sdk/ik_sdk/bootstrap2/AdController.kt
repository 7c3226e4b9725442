package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdUnitHolder
import loader.AdLoader2

/** The no-show splash flow's step when no consent is needed: the holder loads at once. */
internal class AdController(

    private val adUnit: AdUnitHolder
) {

    suspend operator fun invoke(): Unit = run {

        (adUnit as AdLoader2).load()
    }
}
