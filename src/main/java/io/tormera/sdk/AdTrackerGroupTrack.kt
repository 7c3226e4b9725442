package io.tormera.sdk

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

import adcore.AdTrackerGroup
import app.ads4.AdvertisingEvent

// Hands the events to every tracker of the group, then waits for the jobs they started.
internal suspend fun AdTrackerGroup.trackAdTrackers(
    trackEvents: List<AdvertisingEvent>,
) = coroutineScope<Unit> {
    // Trackers that return null start no job and are left out of the wait.
    val list = dataList.mapNotNullTo(mutableListOf()) { it.launchJob(trackEvents) }
    list.joinAll()
}
