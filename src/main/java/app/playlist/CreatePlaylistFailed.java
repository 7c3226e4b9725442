/*
 * Stateless failure event: equality is by type, so any CreatePlaylistFailed equals the shared
 * INSTANCE, and every instance has the same fixed hash.
 */
package app.playlist;

/**
 * Result when creating a playlist fails.
 */
public final class CreatePlaylistFailed extends PlaylistEvent {
    public static final CreatePlaylistFailed INSTANCE = new CreatePlaylistFailed();
    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CreatePlaylistFailed;
    }
    @Override public int hashCode() { return 814696909; }
    @Override public String toString() { return "CreatePlaylistFailed"; }
}
