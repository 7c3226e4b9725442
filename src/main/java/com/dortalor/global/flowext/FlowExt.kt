package com.dortalor.global.flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Collects the flow that transform returns for the latest value only: a new value cancels the
 * collection of the previous value's flow.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.flatMapLatest(transform: suspend (T) -> Flow<R>): Flow<R> =
    transformLatest { emitAll(transform(it)) }

/** The flow that transform returns for the latest value of source (see flatMapLatest). */
fun <T, R> switchMapFlow(transform: suspend (T) -> Flow<R>, source: Flow<T>): Flow<R> =
    source.flatMapLatest(transform)

/** A flow that runs block for each collector and emits its one result. */
class FlowFromSuspend<T>(private val block: suspend () -> T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(block())
    }
}
