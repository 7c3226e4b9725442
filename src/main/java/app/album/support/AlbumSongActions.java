/*
 * Callbacks for album actions, each taking a single string argument.
 */
package app.album.support;

public interface AlbumSongActions {
    void addToQueue2(String str);
    void playNextSong2(String str);
    void playAllSongsByAlbum(String str);
    void showAddToPlaylist(String str);
}
