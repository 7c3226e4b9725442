package app.ads4;

import io.tormera.sdk.SdkError;

public abstract class ErrorCodeMapping {
    public static final int[] $SwitchMap$io$tormera$sdk$SdkError$Type;

    static {
        // Only API_KEY_MISMATCH maps to 1; every other type stays 0, the switch default.
        int[] ordinals = new int[SdkError.Type.values().length];
        ordinals[SdkError.Type.API_KEY_MISMATCH.ordinal()] = 1;
        $SwitchMap$io$tormera$sdk$SdkError$Type = ordinals;
    }
}
