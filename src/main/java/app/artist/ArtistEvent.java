package app.artist;

/** A one-off event of the artists tab (a toast after an action), sent by ArtistViewModel. */
public interface ArtistEvent {
}
