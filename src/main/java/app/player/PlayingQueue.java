/*
 * Stateless singleton MiniPlayerUiState. Any PlayingQueue equals INSTANCE, and the constant
 * hashCode stays consistent with that type-only equals.
 */
package app.player;

public final class PlayingQueue extends MiniPlayerUiState {

    public static final PlayingQueue INSTANCE = new PlayingQueue();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof PlayingQueue;
        }
    }

    public final int hashCode() {
        return 1327291769;
    }

    public final String toString() {
        return "PlayingQueue";
    }
}
