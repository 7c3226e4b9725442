/*
 * One Function1 class serves five bottom-sheet click listeners; the kind fixed at construction
 * chooses which FolderBottomSheet handler receives the clicked view and the stored folder.
 */
package app.folder;

import android.view.View;

import com.dortalor.global.domain.model.FolderWithSongCount;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click actions of FolderBottomSheet, each forwarded with the captured folder.
 */
public final class FolderSheetLambda implements Function1 {
    public final int kind;
    public final FolderBottomSheet sheet;
    public final FolderWithSongCount folder;

    public FolderSheetLambda(FolderBottomSheet sheet, FolderWithSongCount folder, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.folder = folder;
    }

    @Override
    public final Object invoke(Object view) {
        // Kinds 0 to 3 map to play, play next, add to queue and add to playlist; any other value,
        // not only 4, goes to onHideClick.
        switch (kind) {
            case 0:
                // Unchecked cast, so a non-View argument throws ClassCastException before the
                // sheet is called.
                sheet.playFolder(folder, (View) view);
                return Unit.INSTANCE;
            case 1:
                sheet.playFolderNext(folder, (View) view);
                return Unit.INSTANCE;
            case 2:
                sheet.addFolderToQueue(folder, (View) view);
                return Unit.INSTANCE;
            case 3:
                sheet.addFolderToPlaylist(folder, (View) view);
                return Unit.INSTANCE;
            default:
                sheet.onHideClick(folder, (View) view);
                return Unit.INSTANCE;
        }
    }
}
