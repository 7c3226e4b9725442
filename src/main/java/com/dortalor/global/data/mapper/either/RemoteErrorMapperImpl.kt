/*
 * Maps a throwable from a remote call to an AppError.ApiException: existing API errors pass
 * through, HTTP errors become ServerException carrying the error body's message and code, I/O
 * failures become NetworkException, and anything else becomes UnknownException.
 */
package com.dortalor.global.data.mapper.either

import com.dortalor.global.domain.model.AppError
import com.squareup.moshi.JsonAdapter
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

internal class RemoteErrorMapperImpl @Inject constructor(
    private val errorResponseJsonAdapter: JsonAdapter<Map<String, Any?>>,
) : RemoteErrorMapper {
    override fun invoke(t: Throwable): AppError.ApiException {
        val error = nonFatalOrThrow(t)
        // A failure while mapping, such as reading the error body, becomes UnknownException around
        // that failure rather than around the HttpException.
        return runCatching {
            when (error) {
                is AppError.ApiException -> error
                is HttpException -> AppError.ApiException.ServerException(throwable = error.toErrorResponseException())
                is IOException -> AppError.ApiException.NetworkException(throwable = error)
                else -> AppError.ApiException.UnknownException(throwable = error)
            }
        }.getOrElse {
            AppError.ApiException.UnknownException(throwable = it)
        }
    }

    /** The error body's "message" and "code" fields, read through the error response adapter. */
    private fun HttpException.toErrorResponseException(): ErrorResponseException {
        val body = response()?.errorBody()?.string()
        // An absent or unparsable body falls back to the HTTP message and status, e.g. code "404";
        // Moshi reads JSON numbers as Double, so "code": 42 gives "42.0".
        val errorResponse = body?.let { runCatching { errorResponseJsonAdapter.fromJson(it) }.getOrNull() }
        return ErrorResponseException(
            message = errorResponse?.get("message")?.toString() ?: message(),
            cause = this,
            statusCode = code(),
            errorCode = errorResponse?.get("code")?.toString() ?: code().toString(),
        )
    }
}
