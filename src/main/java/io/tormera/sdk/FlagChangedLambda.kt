/*
 * Reloads the display controller's cache, but only when the given ShowState reports hasShow.
 */
package io.tormera.sdk

import app.ads4.AppSheetDisplayController
import app.ads4.ShowState

internal fun FlagChangedLambda(handler: AppSheetDisplayController, it: ShowState) {
    if (it.hasShow) {
        handler.reloadCache()
    }
}
