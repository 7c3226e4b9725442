/*
 * Sorts a throwable into a local storage error by its type, after nonFatalOrThrow has screened it.
 */
package com.dortalor.global.data.mapper.either

import android.database.SQLException
import com.dortalor.global.domain.model.AppError
import java.io.IOException
import javax.inject.Inject

internal class LocalErrorMapperImpl @Inject constructor() : LocalErrorMapper {
    override fun invoke(t: Throwable): AppError.LocalStorageException {
        val error = nonFatalOrThrow(t)
        return runCatching {
            // An error that is already a storage error passes through unchanged. The SQLException
            // checked here is the Android database class, not java.sql.
            when (error) {
                is AppError.LocalStorageException -> error
                is IOException -> toLocalStorageException(throwable = error)
                is SQLException -> AppError.LocalStorageException.DatabaseException(throwable = error)
                else -> AppError.LocalStorageException.UnknownException(throwable = error)
            }
        }.getOrElse {
            // A failure while mapping is itself turned into a storage error
            toLocalStorageException(throwable = it)
        }
    }
}
