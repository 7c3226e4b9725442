/*
 * Holds one process-wide switch, false until something assigns it.
 */
package app.ads;

public abstract class LoggingFlags {
   public static boolean enabled;
}
