package app.ads4;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SdkRegistry {
    public static final LogConfig instance;

    /**
     * Concurrent map shared across threads, created once at class load with instance.
     */
    public static final ConcurrentHashMap cache;

    static {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.l(SdkRegistry.class);
        instance = new LogConfig();
        cache = new ConcurrentHashMap();
    }
}
