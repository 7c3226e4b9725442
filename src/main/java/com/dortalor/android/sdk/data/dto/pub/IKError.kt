package com.dortalor.android.sdk.data.dto.pub

/**
 * A non-ad failure (remote config, data): a code and a message.
 */
class IKError(val code: Int, val message: String) {
    constructor(throwable: Throwable?) : this(-1, throwable?.message ?: "unknown error")

    override fun toString(): String = "IKError(code=$code, message=$message)"
}
