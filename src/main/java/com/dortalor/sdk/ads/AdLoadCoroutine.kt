/*
 * Wraps one call to loadFullScreenAdForUnit with a fixed context, format and ad unit, so it can
 * run as a suspendable invoke step.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat

internal class AdLoadCoroutine(
    private val loader: FullScreenAdShower,
    private val context: Context,
    private val format: DortaLorAdFormat,
    private val adUnitId: String
) {
    suspend operator fun invoke() {
        loader.loadFullScreenAdForUnit(context, format, adUnitId)
    }
}
