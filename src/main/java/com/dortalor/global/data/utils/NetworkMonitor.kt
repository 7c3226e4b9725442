/*
 * Contract for a stream of online and offline states.
 */
package com.dortalor.global.data.utils

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    val isOnline: Flow<Boolean>
}
