package com.ironsource.mediationsdk

/**
 * Stand-in for ironSource's IronSource entry point (the ad network is not served): keeps the user
 * id that the SDK hands it.
 */
object IronSource {
    @JvmStatic
    var userId: String? = null
        private set

    @JvmStatic
    fun setUserId(id: String) {
        userId = id
    }
}
