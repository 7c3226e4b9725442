package app.playlist;

/** A one-off event of the playlists tab, sent by PlayListViewModel: a created playlist, a failure, a toast. */
public abstract class PlaylistEvent {
}
