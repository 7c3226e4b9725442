/*
 * Each invoke returns a new EventBatch whose settings are set to EventSettings.DEFAULT before the
 * batch is handed back.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.events.EventBatch
import com.moloco.sdk.internal.services.events.EventSettings

internal object EventBatchFactory : Function0<Any> {
    override fun invoke(): Any =
        EventBatch().apply {
            settings = EventSettings.DEFAULT
        }
}
