/*
 * Returns the result of the tracker's loadStorables, suspending until that completes.
 */
package io.tormera.sdk

import app.ads4.AdEventTracker

internal class EventsContinuation(private val tracker: AdEventTracker) {

    suspend fun execute() = tracker.loadStorables()

}
