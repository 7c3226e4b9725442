/*
 * Stateless singleton PlayerAction. Equality is by type, so any CloseMiniPlayer equals INSTANCE,
 * and the fixed hashCode keeps hashing consistent with that rule.
 */
package app.player;

public final class CloseMiniPlayer implements PlayerAction {

    public static final CloseMiniPlayer INSTANCE = new CloseMiniPlayer();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CloseMiniPlayer;
        }
    }

    public final int hashCode() {
        return -682182400;
    }

    public final String toString() {
        return "CloseMiniPlayer";
    }
}
