/*
 * Exposes one shared RewardState instance through INSTANCE, created when the class loads.
 */
package app.ads4;

public final class EmptyState extends RewardState {
   public static final EmptyState INSTANCE = new EmptyState();
}
