/*
 * Lookup from SDK error type ordinal to switch case number: API_KEY_MISMATCH maps to 1, every
 * other type to 0.
 */
package app.ads4;

import io.tormera.sdk.SdkException;

public abstract class ErrorCodeMapping {
    public static final int[] $SwitchMap$io$tormera$sdk$SdkError$Type;

    static {
        int[] ordinals = new int[SdkException.ErrorType.values().length];
        ordinals[SdkException.ErrorType.API_KEY_MISMATCH.ordinal()] = 1;
        $SwitchMap$io$tormera$sdk$SdkError$Type = ordinals;
    }
}
