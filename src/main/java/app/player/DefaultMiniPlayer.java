/*
 * Stateless singleton MiniPlayerUiState. Any DefaultMiniPlayer instance equals any other, and the
 * constant hashCode matches that type-based equality.
 */
package app.player;

public final class DefaultMiniPlayer extends MiniPlayerUiState {

    public static final DefaultMiniPlayer INSTANCE = new DefaultMiniPlayer();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof DefaultMiniPlayer;
        }
    }

    public final int hashCode() {
        return 1238848771;
    }

    public final String toString() {
        return "DefaultMiniPlayer";
    }
}
