package errors

import io.tormera.sdk.SdkException2

/**
 * This failure as an SdkException2 (the type and message its events report): an SdkException2
 * stays as it is, anything else is an INTERNAL_ERROR with its message.
 */
internal fun Throwable.toSdkError(): SdkException2 =
    this as? SdkException2 ?: SdkException2(SdkException2.ErrorType.INTERNAL_ERROR, message)
