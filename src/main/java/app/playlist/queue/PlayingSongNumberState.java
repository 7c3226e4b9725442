/*
 * Immutable queue state that carries the playing song's position and the total number of songs;
 * equals, hashCode and toString all use both fields.
 */
package app.playlist.queue;

public final class PlayingSongNumberState extends PlayingQueueState {
    public final int playingSongNumericalOrder;
    public final int numberOfSongs;

    public PlayingSongNumberState(int playingSongNumericalOrder, int numberOfSongs) {
        this.playingSongNumericalOrder = playingSongNumericalOrder;
        this.numberOfSongs = numberOfSongs;
    }

    @Override
    public String toString() {
        // The text prints a different class name from this class's own, so it cannot be used to
        // identify the type.
        return "PlayingSongNumberUiState(playingSongNumericalOrder=" + playingSongNumericalOrder +
                ", numberOfSongs=" + numberOfSongs + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the pair (2, 10) gives 2 * 31 + 10 = 72.
        int result = Integer.hashCode(playingSongNumericalOrder);
        result = 31 * result + Integer.hashCode(numberOfSongs);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayingSongNumberState)) return false;

        PlayingSongNumberState that = (PlayingSongNumberState) other;
        // States that differ only in song count are unequal, so a change in either field counts as
        // a new state.
        return playingSongNumericalOrder == that.playingSongNumericalOrder &&
                numberOfSongs == that.numberOfSongs;
    }
}
