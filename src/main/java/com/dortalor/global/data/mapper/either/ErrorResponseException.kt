package com.dortalor.global.data.mapper.either

/**
 * Holds the details of an error response.
 */
internal data class ErrorResponseException(
    override val message: String,
    override val cause: Throwable,
    val statusCode: Int,
    val errorCode: String
) : Exception(cause)
