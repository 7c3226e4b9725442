/*
 * Routes a dialog's show event to the show handler of one of four sheet types, picked by
 * dialogKind at construction: 0 ImportLyricDialog, 1 ImportLyricGuideDialog, 2
 * LyricOptionBottomSheet, any other MoreOptionSongBottomSheet. The target is held as the common
 * base type and cast on each show, so it must match the kind or ClassCastException is thrown.
 */
package app.lyric;

import android.content.DialogInterface;

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricDialog;
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricGuideDialog;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricOptionBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet;

public final class LyricDialogShowListener implements DialogInterface.OnShowListener {

    public final int dialogKind;
    public final BaseBottomSheetFragment target;

    public LyricDialogShowListener(BaseBottomSheetFragment target, int dialogKind) {
        this.dialogKind = dialogKind;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.dialogKind) {
            case 0:
                ImportLyricDialog.handleDialogShow((ImportLyricDialog) this.target, dialog);
                break;
            case 1:
                ImportLyricGuideDialog.onShowListener((ImportLyricGuideDialog) this.target, dialog);
                break;
            case 2:
                LyricOptionBottomSheet.onShowListener((LyricOptionBottomSheet) this.target, dialog);
                break;
            // Every value outside 0 to 2, negatives included, lands here.
            default:
                MoreOptionSongBottomSheet.onDialogShow((MoreOptionSongBottomSheet) this.target, dialog);
                break;
        }
    }
}
