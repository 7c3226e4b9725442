/*
 * Callback contract for four per-folder actions (add to playlist, add to queue, play all, play
 * next), each given the folder it was chosen for.
 */
package app.folder;

import com.dortalor.global.domain.model.FolderWithSongCount;

public interface FolderActionListener {
    void onAddToPlaylistClick(FolderWithSongCount folderWithSongCount);

    void onAddToQueueClick(FolderWithSongCount folderWithSongCount);

    void onPlayAllClick(FolderWithSongCount folderWithSongCount);

    void onPlayNextClick(FolderWithSongCount folderWithSongCount);
}
