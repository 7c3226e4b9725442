/*
 * Casts the holder to AdLoader2 and loads it; other types throw ClassCastException.
 */
package com.dortalor.sdk.ik_sdk.ads

import loader.AdLoader2
import app.listener.AdUnitHolder

suspend fun retryTask(task: AdUnitHolder) {
    val loader = task as AdLoader2
    loader.load()
}
