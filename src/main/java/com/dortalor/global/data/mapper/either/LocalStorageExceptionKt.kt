package com.dortalor.global.data.mapper.either

import android.database.SQLException
import com.dortalor.global.domain.model.AppError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import result.Failure
import result.Result2

/**
 * Wraps each value in a Result2; an error of the upstream flow becomes one failed Result2 holding
 * the mapped LocalStorageException, after which the flow completes. Cancellation is rethrown.
 */
fun <T> Flow<T>.catchingLocalStorageException(localErrorMapper: LocalErrorMapper): Flow<Result2<T>> =
    map { Result2<T>(it) }
        .catch { cause ->
            if (cause is CancellationException) throw cause
            emit(Result2(Failure(localErrorMapper(cause))))
        }

/**
 * Runs block and keeps its value, or the mapped LocalStorageException when it throws.
 * Cancellation is rethrown.
 */
suspend fun <T> LocalErrorMapper.catchingLocalStorageException(block: suspend () -> T): Result2<T> =
    try {
        Result2(block())
    } catch (cause: Throwable) {
        if (cause is CancellationException) throw cause
        Result2(Failure(invoke(cause)))
    }

/** Rethrows what must not be caught (VM errors, cancellation, interruption); returns the rest. */
internal fun nonFatalOrThrow(t: Throwable): Throwable = when (t) {
    is VirtualMachineError, is ThreadDeath, is InterruptedException, is LinkageError,
    is CancellationException -> throw t
    else -> t
}

/** A storage failure: the database's own errors keep their kind, the rest are unknown. */
internal fun toLocalStorageException(throwable: Throwable): AppError.LocalStorageException =
    when (throwable) {
        is AppError.LocalStorageException -> throwable
        is SQLException -> AppError.LocalStorageException.DatabaseException(throwable)
        else -> AppError.LocalStorageException.UnknownException(throwable)
    }
