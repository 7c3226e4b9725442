/*
 * Stateless singleton MiniPlayerUiState. equals accepts any ExpandedPlayer instance, and the
 * constant hashCode is consistent with that type-only equality.
 */
package app.player;

public final class ExpandedPlayer extends MiniPlayerUiState {

    public static final ExpandedPlayer INSTANCE = new ExpandedPlayer();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ExpandedPlayer;
        }
    }

    public final int hashCode() {
        return -868386960;
    }

    public final String toString() {
        return "ExpandedPlayer";
    }
}
