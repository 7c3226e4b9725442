/*
 * Event carrying the id of a newly created playlist, with value equality on that id.
 */
package app.playlist;

import util.StringUtils;

public final class CreatePlaylistSuccess extends PlaylistEvent {
    public final long playlistId;

    public CreatePlaylistSuccess(long playlistId) {
        this.playlistId = playlistId;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatePlaylistSuccess)) {
            return false;
        }
        // Equal only when the ids match; ids 7 and 7 compare equal, and hashCode gives both the
        // same value.
        return this.playlistId == ((CreatePlaylistSuccess) obj).playlistId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so equal ids always give equal
        // hashes.
        return Long.hashCode(this.playlistId);
    }

    @Override
    public String toString() {
        return StringUtils.appendLong(new StringBuilder("CreatePlaylistSuccess(playlistId="), this.playlistId, ")");
    }
}
