/*
 * Lifecycle observer that dismisses a loading dialog when its owner is destroyed, so the dialog
 * does not outlive the screen. kind chooses how target is read. With 0, target is a manager whose
 * dialog is dismissed and then dropped. Any other value means target is a LoadingDialog, which is
 * dismissed only if it is showing.
 */
package com.music.mp3.audio.musicplayer.base;

import android.app.Dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DialogDismissObserver implements DefaultLifecycleObserver {
    // 0: target is a LoadingDialogManager; otherwise a LoadingDialog.
    public final int kind;
    public final Object target;

    public DialogDismissObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoadingDialogManager loadingDialogManager = (LoadingDialogManager) obj;
                Dialog dialog = loadingDialogManager._loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Cleared even when already null, so the manager never keeps a dialog from a
                // destroyed owner and a later show starts fresh.
                loadingDialogManager._loadingDialog = null;
                return;
            default:
                LoadingDialog dialog2 = (LoadingDialog) obj;
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
