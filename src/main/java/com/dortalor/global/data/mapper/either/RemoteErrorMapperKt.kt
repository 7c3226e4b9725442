/*
 * Turns exceptions thrown by suspend lambdas, plain blocks or upstream flows into Result failures
 * carrying whatever remoteErrorMapper returns for the cause.
 */
package com.dortalor.global.data.mapper.either

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

suspend inline fun <T> (suspend () -> T).catchingApiException(
    remoteErrorMapper: RemoteErrorMapper,
): Result<T> =
    runCatching {
        invoke()
    }.onFailure { cause ->
        // Cancellation is rethrown instead of being mapped to an API error.
        if (cause is CancellationException) throw cause
        // Returning from the inline function here swaps the raw failure for the mapped one, while
        // successes pass through untouched.
        return Result.failure(remoteErrorMapper(cause))
    }


inline fun <T> catchingApiException(
    remoteErrorMapper: RemoteErrorMapper,
    crossinline block: () -> T,
): Result<T> =
    runCatching {
        block()
    }.onFailure { cause ->
        if (cause is CancellationException) throw cause
        return Result.failure(remoteErrorMapper(cause))
    }

/**
 * Upstream values become successes; an upstream exception ends the flow after emitting one mapped
 * failure.
 */
inline fun <T> Flow<T>.catchingApiException(
    remoteErrorMapper: RemoteErrorMapper,
): Flow<Result<T>> =
    map { Result.success(it) }
        .catch { cause ->
            emit(Result.failure(remoteErrorMapper(cause)))
        }
