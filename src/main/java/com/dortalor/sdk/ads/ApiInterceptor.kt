package com.dortalor.sdk.ads

import okhttp3.Interceptor
import okhttp3.Response

/** The house-ad HTTP client's interceptor: each call goes through [ApiManager.intercept]. */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = ApiManager.intercept(chain)
}
