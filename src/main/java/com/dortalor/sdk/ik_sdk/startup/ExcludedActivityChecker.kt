/*
 * Reports whether the activity now held in ActivityState belongs to a class whose name contains an
 * entry of SdkState.activityNames, ignoring case.
 */
package com.dortalor.sdk.ik_sdk.startup

internal object ExcludedActivityChecker {
        suspend fun isExcludedActivityShowing(): Boolean {
                // Takes the first entry with a non-null activity; a failure or an empty result
                // returns false.
                val activity = runCatching {
                        ActivityState.filterActivities {
                                it.value != null
                        }
                                ?.values
                                ?.firstOrNull()
                }.getOrNull() ?: return false
                val iterator = SdkState.activityNames.iterator()
                while (iterator.hasNext()) {
                        // A name that cannot be read ends the check.
                        val name = runCatching { iterator.next() }.getOrNull() ?: return false
                        // Substring test, so the entry "splash" matches a class named
                        // MySplashActivity.
                        if (activity::class.java.name.contains(name, ignoreCase = true)) return true
                }
                return false
        }
}
