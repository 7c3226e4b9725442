package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector implementation that collects values of type [T] from a stream of [Preferences].
 * It forwards the retrieved value of type [T] to a downstream collector.
 *
 * @param T The type of the value to be collected.
 */
class PreferenceKeyCollector<T>(
    private val downstream: FlowCollector<T?>, // The downstream collector that receives the collected value
    private val key: Preferences.Key<T> // The key used to retrieve the value of type [T] from the preferences stream
) : FlowCollector<Preferences> { // Implements the FlowCollector interface

    // This method is called whenever a new value is emitted by the upstream flow.
    override suspend fun emit(value: Preferences) {
        // Retrieve the value for the given key from the Preferences object and emit it to the downstream collector
        downstream.emit(value[key])
    }
}
