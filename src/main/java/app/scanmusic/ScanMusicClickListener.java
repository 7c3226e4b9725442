/*
 * Routes a click to one of three static handlers on the scan fragment, chosen by the action code
 * fixed at construction, so one listener class can serve several views. Code 0 goes to the first
 * handler and 1 to the second.
 */
package app.scanmusic;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicFragment;

public final class ScanMusicClickListener implements View.OnClickListener {
    public final int action;
    public final ScanMusicFragment fragment;

    public ScanMusicClickListener(ScanMusicFragment scanMusicFragment, int action) {
        this.action = action;
        this.fragment = scanMusicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ScanMusicFragment scanMusicFragment = this.fragment;
        switch (action) {
            case 0:
                ScanMusicFragment.onFirstClick(scanMusicFragment, view);
                return;
            case 1:
                ScanMusicFragment.onSecondClick(scanMusicFragment, view);
                return;
            // Every other code, including negatives, falls through to the third handler.
            default:
                ScanMusicFragment.onThirdClick(scanMusicFragment, view);
                return;
        }
    }
}
