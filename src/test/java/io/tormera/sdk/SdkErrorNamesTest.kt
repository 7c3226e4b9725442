/*
 * Checks the readable names of error constants: a snake_case key for InitError types and labels
 * for the two exception enums. It also checks that an EnumReasonException message is the given
 * text, a colon and the reason's display text.
 */
package io.tormera.sdk

import org.junit.Assert.assertEquals
import org.junit.Test

class SdkErrorNamesTest {
    @Test
    fun errorKindsAreNamedFromTheirConstants() {
        assertEquals("invalid_api_key_for_bundle_id", InitError.Type.INVALID_API_KEY_FOR_BUNDLE_ID.nameKey)
        assertEquals("Api key mismatch", SdkException.ErrorType.API_KEY_MISMATCH.label)
        assertEquals("Assets failed to load", SdkException2.ErrorType.ASSETS_FAILED_TO_LOAD.displayName)
        assertEquals(
            "bad json: Data serialization failed",
            BaseSdkException.EnumReasonException(SerializationError.DATA_SERIALIZATION_FAILED, "bad json").message,
        )
    }
}
