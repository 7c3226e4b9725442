package com.dortalor.sdk.ads

/** The house-ad service on the built-in base URL, made once, for the call that asks where the server is. */
object AdServiceProvider {
    val instance: AdBidApi by lazy { RetrofitFactory().create(AdBidApi::class.java) }
}
