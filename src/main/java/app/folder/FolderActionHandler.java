/*
 * Turns folder-row menu actions into fragment or view-model calls, identifying the folder by its
 * name. Each action reads the name, substitutes an empty string when the folder or its name is
 * null, and then forwards it. The playlist action opens the fragment's bottom sheet, while queue,
 * play-all and play-next go to the fragment's FolderViewModel.
 */
package app.folder;

import com.dortalor.global.domain.model.FolderWithSongCount;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderViewModel;

public final class FolderActionHandler implements FolderActionListener {

    public final FolderFragment fragment;

    public FolderActionHandler(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override
    public final void onAddToPlaylistClick(FolderWithSongCount folderWithSongCount) {
        String path;
        // A null folder and a null name both become "", so downstream calls never receive null.
        // For example, a folder whose getName() returns null sends "" to the bottom sheet.
        if (folderWithSongCount == null || (path = folderWithSongCount.getName()) == null) {
            path = "";
        }
        this.fragment.showAddToPlaylistBottomSheet(path);
    }

    @Override
    public final void onAddToQueueClick(FolderWithSongCount folderWithSongCount) {
        FolderViewModel model = this.fragment.getViewModel();
        String path;
        if (folderWithSongCount == null || (path = folderWithSongCount.getName()) == null) {
            path = "";
        }
        model.addToQueue(path);
    }

    @Override
    public final void onPlayAllClick(FolderWithSongCount folderWithSongCount) {
        FolderViewModel model = this.fragment.getViewModel();
        String path;
        if (folderWithSongCount == null || (path = folderWithSongCount.getName()) == null) {
            path = "";
        }
        model.playAllSongByFolder(path);
    }

    @Override
    public final void onPlayNextClick(FolderWithSongCount folderWithSongCount) {
        FolderViewModel model = this.fragment.getViewModel();
        String path;
        if (folderWithSongCount == null || (path = folderWithSongCount.getName()) == null) {
            path = "";
        }
        model.playNextSong(path);
    }
}
