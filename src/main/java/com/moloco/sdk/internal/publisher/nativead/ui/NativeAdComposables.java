package com.moloco.sdk.internal.publisher.nativead.ui;

import composeruntime.RuntimeHolder;

public abstract class NativeAdComposables {

    /**
     * Created once at class load, so every caller shares this one wrapper around
     * AnimatedPlayPauseLambda.INSTANCE.
     */
    public static final androidx.compose.runtime.internal.a_2 contentLambda;

    static {
        AnimatedPlayPauseLambda content = AnimatedPlayPauseLambda.INSTANCE;
        // Touches the runtime holder so it is initialized before the lambda is created.
        Object runtimeHolder = RuntimeHolder.INSTANCE;
        contentLambda = new androidx.compose.runtime.internal.a_2(1019496058, content, false);
    }
}
