package com.dortalor.android.sdk.ads.model

/**
 * Why a house ad failed: a code and a message. A failure that comes from a thrown exception or an
 * HTTP reply carries its own code (null when it had none) and message.
 */
class DortaLorAdError(val code: Int?, val message: String?) {
    override fun toString(): String = "DortaLorAdError(code=$code, message=$message)"

    companion object {
        @JvmField
        val INVALID_REQUEST = DortaLorAdError(1, "Invalid request")

        @JvmField
        val NO_FILL = DortaLorAdError(2, "No fill")

        @JvmField
        val INVALID_RESPONSE = DortaLorAdError(3, "Invalid response")

        @JvmField
        val AD_RESPONSE_INVALID = DortaLorAdError(4, "Ad response invalid")

        @JvmField
        val ENCRYPT_ERROR = DortaLorAdError(5, "Encrypt error")

        @JvmField
        val DECRYPT_ERROR = DortaLorAdError(6, "Decrypt error")
        @JvmField
        val AD_VIEW_INVALID = DortaLorAdError(7, "Ad view invalid")
    }
}
