/*
 * Creates a fresh MoreOptionSongBottomSheet on every call and sets the given playlist entry as its
 * listener, so the caller gets a sheet already wired to that entry.
 */
package app.songs.sheet;

import app.playlist2.SongPlaylistEntry;

import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet;

public final class MoreOptionSheetFactory {
    public static MoreOptionSongBottomSheet createSheet(SongPlaylistEntry entry) {
        MoreOptionSongBottomSheet mSheet = new MoreOptionSongBottomSheet();
        mSheet.setListener(entry);
        return mSheet;
    }
}
