/*
 * Gives InitErrorHandler four failures with one recording callback: two SdkExceptions, an
 * SdkException2 and a plain IllegalStateException. It then checks the InitError each one produces.
 * Only API_KEY_MISMATCH maps to INVALID_API_KEY_FOR_BUNDLE_ID; the other three become
 * INTERNAL_ERROR.
 */
package io.tormera.sdk

import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InitErrorHandlerTest {
    private class Recorder : InitCallback {
        val errors = mutableListOf<InitError>()
        override fun onInitialized() = Unit
        override fun onInitializationError(error: InitError) { errors += error }
    }

    /** An init failure reaches the listener as one InitError: an API key mismatch gets its own type, the rest are internal. */
    @Test
    fun failuresAreReportedAsInitErrors() {
        val listener = Recorder()

        InitErrorHandler(SdkException(SdkException.ErrorType.API_KEY_MISMATCH, "bundle"), listener).handle()
        InitErrorHandler(SdkException(SdkException.ErrorType.MALFORMED_URL, "url"), listener).handle()
        InitErrorHandler(SdkException2(SdkException2.ErrorType.INTERNAL_ERROR, "db"), listener).handle()
        InitErrorHandler(IllegalStateException("boom"), listener).handle()

        assertEquals(
            listOf(
                InitError.Type.INVALID_API_KEY_FOR_BUNDLE_ID, InitError.Type.INTERNAL_ERROR,
                InitError.Type.INTERNAL_ERROR, InitError.Type.INTERNAL_ERROR,
            ),
            listener.errors.map { it.type },
        )
        // The MALFORMED_URL failure arrives without a message, although "url" was passed to its
        // exception.
        assertNull(listener.errors[1].message)
        // The plain exception's message is passed through unchanged.
        assertEquals("boom", listener.errors[3].message)
    }
}
