/*
 * Each invoke builds a new UserTracker over the shared preference store from PreferenceServices.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.usertracker.UserTracker

internal object UserTrackerFactory : Function0<Any> {
    override fun invoke(): Any =
        UserTracker(PreferenceServices.preferenceStore.value)
}
