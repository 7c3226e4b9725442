/*
 * At class load, passes this class to an external helper, then creates a shared LogConfig and an
 * empty ConcurrentHashMap cache, both held statically.
 */
package app.ads4;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LoggerHolder {
    public static final LogConfig logger;
    public static final ConcurrentHashMap cache;

    static {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.l(LoggerHolder.class);
        logger = new LogConfig();
        cache = new ConcurrentHashMap();
    }
}
