/*
 * When executed, it calls deleteAll on the tracker's dao.
 */
package io.tormera.sdk

import app.ads4.AdEventTracker

internal class ClearEventsAction(private val tracker: AdEventTracker) {

    suspend fun execute() {
        tracker.dao.deleteAll()
    }
}
