/*
 * Singleton queue state shown before any data arrives; equality is by type alone, so every
 * InitialState equals INSTANCE, with a fixed hash code and the text "Initial".
 */
package app.playlist.queue;

public final class InitialState extends PlayingQueueState {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InitialState)) return false;

        InitialState that = (InitialState) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -1891515625;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
