/*
 * Builds a show-failed event from the error and saves it through the tracker, passing null for the
 * five remaining saveEvent arguments.
 */
package io.tormera.sdk

import app.ads4.EventFactory
import app.ads4.AdEventTracker

internal class IllegalStateAdActivityHandler(
    private val sender: AdEventTracker,
    private val error: ShowError,
) {

		fun handle() = sender.saveEvent(
				EventFactory.showFailedEvent(error), null, null, null, null, null
		)
}
