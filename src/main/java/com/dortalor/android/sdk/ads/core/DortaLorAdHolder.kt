package com.dortalor.android.sdk.ads.core

/**
 * Encrypts what the house ads send to their server and decrypts what it answers. The server's key is
 * not in the code, so nothing can be encrypted or decrypted: both return null, the failure that their
 * callers report (an invalid request, an invalid response) and send nothing.
 */
object DortaLorAdHolder {
    fun encryptObject(value: Any, type: Class<*>): String? = null

    fun <T> getObject(value: String, type: Class<T>): T? = null
}
