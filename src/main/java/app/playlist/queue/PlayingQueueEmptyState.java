/*
 * Singleton queue state for an empty queue; any PlayingQueueEmptyState equals any other, the hash
 * code is a fixed constant, and toString gives "PlayingQueueEmpty".
 */
package app.playlist.queue;

public final class PlayingQueueEmptyState extends PlayingQueueState {
    public static final PlayingQueueEmptyState INSTANCE = new PlayingQueueEmptyState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayingQueueEmptyState)) return false;

        PlayingQueueEmptyState that = (PlayingQueueEmptyState) other;
        return true;
    }

    public final int hashCode() {
        return 908806557;
    }

    @Override
    public String toString() {
        return "PlayingQueueEmpty";
    }
}
