package com.dortalor.sdk.ads

/** The outcome of one bid request to the house-ad server: its body, or the error that came instead. */
sealed class ApiResult {
    class Success(val body: String?) : ApiResult()

    class Error(val message: String?, val code: Int? = null) : ApiResult()
}
