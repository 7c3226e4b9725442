/*
 * Handles the outcome of a song delete request. On success it tells MainContainerViewModel to
 * delete the songs from its database; otherwise it forwards any IntentSender it received to
 * onIntentSenderRequest.
 */
package com.music.mp3.audio.musicplayer;

import android.content.IntentSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeleteResultHandler implements Function2<Boolean, IntentSender, Unit> {
    public final MainContainerViewModel mainContainerViewModel;
    public final Function1<? super IntentSender, Unit> onIntentSenderRequest;

    public DeleteResultHandler(MainContainerViewModel mainContainerViewModel, Function1<? super IntentSender, Unit> onIntentSenderRequest) {
        this.mainContainerViewModel = mainContainerViewModel;
        this.onIntentSenderRequest = onIntentSenderRequest;
    }

    @Override
    public final Unit invoke(Boolean success, IntentSender intentSender) {
        // Unboxing means a null success argument throws NullPointerException. A failed request
        // with a null sender does nothing.
        boolean deleted = success;
        IntentSender sender = intentSender;
        if (deleted) {
            mainContainerViewModel.deleteSongsFromDatabase();
        } else if (sender != null) {
            onIntentSenderRequest.invoke(sender);
        }
        return Unit.INSTANCE;
    }
}
