/*
 * Static logging facade. Each level method checks isLoggable, writes to Android Log under the tag
 * prefixed with "[FYB] ", then hands the original message to notifyListeners. notifyListeners does
 * nothing while the listener set is empty; otherwise it starts a new thread that runs x1_2 with
 * the message details. Shared state lives in the static minLevel and enabled fields and in the
 * single INSTANCE that owns the listener set.
 */
package app.fyber;

import util.StringUtils;

import android.util.Log;

import androidx.core.view.x1_2;

import com.fyber.utils.FyberLogger$Level;

import java.util.HashSet;

/**
 * Internal logging helper for Fyber.
 *
 * Log output is prefixed with [FYB]. The minimum level logged can be adjusted.
 */
public final class FyberLogger {

    /**
     * Compared by enum ordinal in isLoggable, so when enabled only levels whose ordinal is at or
     * above this one pass the first part of the check.
     */
    public static FyberLogger$Level minLevel = FyberLogger$Level.VERBOSE;
    /**
     * False at class load, so until something sets it, prefixed output depends only on the
     * platform check in isLoggable, and logInfo writes under the raw tag.
     */
    public static boolean enabled = false;
    public static final FyberLogger INSTANCE = new FyberLogger();

    /**
     * Raw set; notifyListeners only checks whether it is empty before spawning a delivery thread.
     */
    public final HashSet listeners = new HashSet<>();

    public static void debug(String tag, String msg) {
        FyberLogger$Level level = FyberLogger$Level.DEBUG;
        if (isLoggable(level)) {
            // A null message is written to Log as empty text, while listeners still receive the
            // original, possibly null, message.
            String safeMsg = msg != null ? msg : "";

            Log.d(StringUtils.concat("[FYB] ", tag), safeMsg);
            INSTANCE.notifyListeners(level, tag, msg, null);
        }
    }

    public static void error(String tag, String msg) {
        FyberLogger$Level level = FyberLogger$Level.ERROR;
        if (isLoggable(level)) {
            String safeMsg = msg != null ? msg : "";
            Log.e("[FYB] ".concat(tag), safeMsg);
            INSTANCE.notifyListeners(level, tag, msg, null);
        }
    }

    /**
     * Gated on the ERROR level although it writes at warning priority, so it passes or fails the
     * threshold exactly as error() does; the exception goes to both Log and listeners.
     */
    public static void warningWithException(String tag, String msg, Exception throwable) {
        FyberLogger$Level level = FyberLogger$Level.ERROR;
        if (isLoggable(level)) {
            String safeMsg = msg != null ? msg : "";
            android.util.Log.w("[FYB] ".concat(tag), safeMsg, throwable);
            INSTANCE.notifyListeners(level, tag, msg, throwable);
        }
    }

    public static void info(String tag, String msg) {
        FyberLogger$Level level = FyberLogger$Level.INFO;
        if (isLoggable(level)) {
            String safeMsg = msg != null ? msg : "";
            android.util.Log.i("[FYB] ".concat(tag), safeMsg);
            INSTANCE.notifyListeners(level, tag, msg, null);
        }
    }

    public static void logInfo(String tag, String msg) {
        // When disabled, the message goes straight to Log.i under the raw tag, with no level
        // check, no prefix and no listener call; when enabled, info() applies all three.
        if (!enabled) {
            Log.i(tag, msg);
        } else {
            FyberLogger.info(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        FyberLogger$Level level = FyberLogger$Level.VERBOSE;
        if (isLoggable(level)) {
            String safeMsg = msg != null ? msg : "";
            android.util.Log.v("[FYB] ".concat(tag), safeMsg);
            INSTANCE.notifyListeners(level, tag, msg, null);
        }
    }

    public static void warning(String tag, String msg) {
        FyberLogger$Level level = FyberLogger$Level.WARNING;
        if (isLoggable(level)) {
            String safeMsg = msg != null ? msg : "";
            Log.w("[FYB] ".concat(tag), safeMsg);
            INSTANCE.notifyListeners(level, tag, msg, null);
        }
    }

    public final void notifyListeners(FyberLogger$Level level, String tag, String msg, Exception exception) {
        if (!listeners.isEmpty()) {
            // One new thread per message, so delivery never runs on the caller's thread and
            // separate messages have no guaranteed order.
            new Thread(new x1_2(this, level, tag, msg, exception, 3)).start();
        }
    }

    /**
     * Returns whether a message at the given level would be emitted.
     */
    public static boolean isLoggable(FyberLogger$Level level) {
        // && binds tighter than ||. With enabled false the first part fails for every level, so
        // the result rests only on Log.isLoggable("Fyber", 2), where 2 is Log.VERBOSE.
        return enabled && level.ordinal() >= minLevel.ordinal() || Log.isLoggable("Fyber", 2);
    }
}
