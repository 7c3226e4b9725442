/*
 * Defines two constants, INPUT_DATA_NULL_OR_ZERO_LENGTH and DATA_SERIALIZATION_FAILED, without
 * other members.
 */
package io.tormera.sdk;

public enum SerializationError {
    INPUT_DATA_NULL_OR_ZERO_LENGTH,
    DATA_SERIALIZATION_FAILED
}
