/*
 * Implements the album song actions by passing each string straight to the album fragment. Three
 * actions go to the fragment's album view model, and showAddToPlaylist opens the fragment's
 * add-to-playlist sheet.
 */
package app.album.support;

import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment;

public final class AlbumSongActionHandler implements AlbumSongActions {
    public final AlbumFragment fragment;

    public AlbumSongActionHandler(AlbumFragment albumFragment) {
        this.fragment = albumFragment;
    }

    @Override
    public final void addToQueue2(String str) {
        // The view model is looked up through the fragment on every call instead of being held
        // here.
        fragment.getAlbumViewModel().addToQueue(str);
    }

    @Override
    public final void playNextSong2(String str) {
        fragment.getAlbumViewModel().playNextSong(str);
    }

    @Override
    public final void playAllSongsByAlbum(String str) {
        fragment.getAlbumViewModel().playAllSongByAlbumName(str);
    }

    @Override
    public final void showAddToPlaylist(String str) {
        fragment.showAddToPlaylistBottomSheet(str);
    }
}
