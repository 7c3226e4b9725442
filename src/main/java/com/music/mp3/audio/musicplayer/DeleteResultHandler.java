package com.music.mp3.audio.musicplayer;

import android.content.IntentSender;

import kotlin.jvm.functions.Function1;

/**
 * Handles the outcome of a delete request. On success it removes the songs from the database;
 * otherwise it forwards the returned IntentSender.
 */
public final class DeleteResultHandler implements lm.n_2 {
    public final MainContainerViewModel mainContainerViewModel;
    public final Function1 onIntentSenderRequest;

    public DeleteResultHandler(MainContainerViewModel mainContainerViewModel, Function1 onIntentSenderRequest) {
        this.mainContainerViewModel = mainContainerViewModel;
        this.onIntentSenderRequest = onIntentSenderRequest;
    }

    @Override
    public final Object invoke(Object success, Object intentSender) {
        // Unboxing throws NullPointerException if success is null.
        boolean deleted = (Boolean) success;
        IntentSender sender = (IntentSender) intentSender;
        // A failed delete with a null sender does nothing.
        if (deleted) {
            mainContainerViewModel.deleteSongsFromDatabase();
        } else if (sender != null) {
            onIntentSenderRequest.invoke(sender);
        }
        return zl.r_2.a;
    }
}
