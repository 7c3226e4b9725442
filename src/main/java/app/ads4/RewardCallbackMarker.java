/*
 * Marker subtype of Listener that adds no members of its own.
 */
package app.ads4;

public interface RewardCallbackMarker extends Listener {
}
