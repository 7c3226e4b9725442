package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Suspends until the flow has a value and returns it (a StateFlow returns its current value). */
suspend fun <T> Flow<T>.awaitValue(): T = first()
