package com.dortalor.sdk.ads

/**
 * A house-ad server call that failed: [message] is the HTTP status message or the exception's, [code]
 * the HTTP status (null when the failure was not an HTTP reply).
 */
class ApiFailure<T>(message: String?, code: Int? = null) : KeyedResult<T>(null, message, code) {
    val message: String?
        get() = id
}
