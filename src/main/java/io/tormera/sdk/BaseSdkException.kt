/*
 * A closed family of SDK exceptions, each with a message fixed when it is built; the enum-reason
 * variant builds its message from a serialization error constant and an optional description.
 */
package io.tormera.sdk

import java.util.Locale

public sealed class BaseSdkException(final override val message: String) : Exception(message) {

    public class GenericException(message: String) : BaseSdkException(message)

    public class EnumReasonException(reason: SerializationError, description: String?) :
        BaseSdkException(buildMessage(reason, description)) {
        public companion object {
            private fun buildMessage(reason: SerializationError, description: String?): String {
                val text = reason.name
                val reasonText = text.replace("_", " ")
                // Keeps the first letter's case and lowercases the rest, so MISSING_FIELD with
                // description Parse gives "Parse: Missing field".
                val capitalizedReason = reasonText[0] +
                    reasonText.substring(1).lowercase(Locale.ROOT)
                val prefix = description?.plus(": ") ?: ""
                return prefix + capitalizedReason
            }
        }
    }

    public class ConfigException(message: String) : BaseSdkException(message)
}
