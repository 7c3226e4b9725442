package io.tormera.sdk

import app.ads4.EventFactory
import app.ads4.EventSender

internal class IllegalStateAdActivityHandler(
    private val sender: EventSender,
    private val error: ShowError,
) {

		/**
		 * Reports the failure only as a sent event; no ShowCallback is notified here.
		 */
		fun handle() = sender.sendEvent(
				EventFactory.showFailedEvent(error = error)
		)
}
