package io.tormera.sdk

import kotlinx.coroutines.c
import kotlinx.coroutines.coroutineScope

import adcore.AdTrackerGroup
import app.ads4.AnalyticEventMeta

// Hands the events to every tracker of the group, then waits for the jobs they started.
private suspend fun AdTrackerGroup.trackAdTrackers(
    trackEvents: List<AnalyticEventMeta?>,
) = coroutineScope<Unit> {
    // Trackers that return null start no job and are left out of the wait.
    val list = dataList.mapNotNullTo(mutableListOf()) { it.track(trackEvents) }
    list.c()
}
