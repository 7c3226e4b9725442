// Stand-in for the Moloco SDK (not served by any registry): the event batch and its settings.
package com.moloco.sdk.internal.services.events

class EventSettings {
    companion object {
        val DEFAULT = EventSettings()
    }
}

class EventBatch {
    var settings: EventSettings = EventSettings.DEFAULT
}
