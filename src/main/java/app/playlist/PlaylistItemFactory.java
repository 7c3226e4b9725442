package app.playlist;

import com.dortalor.global.domain.model.PlaylistWithSongCount;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;

/**
 * Routes the playlist sheet's actions to the playlist screen that opened it: rename opens the
 * rename sheet, delete the confirmation sheet.
 */
public final class PlaylistItemFactory implements PlaylistSheetListener {

    public final int header;

    public final PlaylistFragment fragment;
    public final PlaylistWithSongCount body;

    public PlaylistItemFactory(PlaylistFragment fragment, PlaylistWithSongCount body, int header) {
        this.header = header;
        this.fragment = fragment;

        this.body = body;
    }

    @Override
    public void onRenameClick(PlaylistWithSongCount playlist) {
        fragment.showRenamePlaylistBottomSheet(playlist);
    }

    @Override
    public void onDeleteClick(PlaylistWithSongCount playlist) {
        fragment.showConfirmDeleteBottomSheet(playlist);
    }
}
