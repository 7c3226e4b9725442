package search;

import com.dortalor.global.domain.model.FolderWithSongCount;
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment;

import app.album.support.AlbumSongActions;
import app.folder.FolderActionListener;
import app.songsearch.SearchHost;

/**
 * The search screen as its list and its album and folder sheets see it: rows reach the fragment,
 * sheet actions go to the fragment's album and folder view models by name, and "add to playlist"
 * opens the fragment's sheet.
 */
public final class SearchActionListener implements SearchHost, AlbumSongActions, FolderActionListener {

    public final SongSearchFragment fragment;

    public SearchActionListener(SongSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final SongSearchFragment getFragment() {
        return fragment;
    }

    @Override
    public final void addToQueue2(String album) {
        fragment.getAlbumViewModel().addToQueue(album);
    }

    @Override
    public final void playNextSong2(String album) {
        fragment.getAlbumViewModel().playNextSong(album);
    }

    @Override
    public final void playAllSongsByAlbum(String album) {
        fragment.getAlbumViewModel().playAllSongByAlbumName(album);
    }

    @Override
    public final void showAddToPlaylist(String album) {
        fragment.showAddAlbumToPlaylistBottomSheet(album);
    }

    @Override
    public final void onAddToPlaylistClick(FolderWithSongCount folder) {
        fragment.showAddFolderToPlaylistBottomSheet(folder == null ? "" : folder.getName());
    }

    @Override
    public final void onAddToQueueClick(FolderWithSongCount folder) {
        fragment.getFolderViewModel().addToQueue(folder == null ? "" : folder.getName());
    }

    @Override
    public final void onPlayAllClick(FolderWithSongCount folder) {
        fragment.getFolderViewModel().playAllSongByFolder(folder == null ? "" : folder.getName());
    }

    @Override
    public final void onPlayNextClick(FolderWithSongCount folder) {
        fragment.getFolderViewModel().playNextSong(folder == null ? "" : folder.getName());
    }
}
