/*
 * When executed, it writes the given event list to the tracker's dao through insertInBatches.
 */
package io.tormera.sdk

import app.ads4.AdEventTracker
import app.ads.storage.StorableAnalyticEvent

internal class DeleteEventsAction(
		private val tracker: AdEventTracker,
		private val events: List<StorableAnalyticEvent>,
) {

		suspend fun execute() {
				tracker.dao.insertInBatches(events)
		}
}
