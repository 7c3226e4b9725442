/*
 * A retry task whose execute step dismisses the loading dialog passed to the constructor; every
 * run acts on that same dialog.
 */
package app.ads.callback;

import com.music.mp3.audio.musicplayer.base.LoadingDialog;

import app.listener.RetryTask;

public final class DismissDialogAction extends RetryTask {

    public final LoadingDialog dialog;

    public DismissDialogAction(LoadingDialog loadingDialog) {
        super();
        this.dialog = loadingDialog;
    }

    @Override
    public final void execute() {
        this.dialog.dismiss();
    }
}
