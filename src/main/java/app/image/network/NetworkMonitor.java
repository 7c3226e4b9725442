/*
 * Two-method contract: isOnline reports a boolean, and shutdown takes and returns nothing.
 */
package app.image.network;

public interface NetworkMonitor {
    boolean isOnline();

    void shutdown();
}
