/*
 * Reacts to a MediaPlayer becoming prepared. It first detaches itself, then launches two
 * coroutines in the owning player's scope: one updates bounds for the surface and one runs the
 * setup-done step. Both use default start and no extra context, so they begin right away.
 */
package app.ads4;

import android.media.MediaPlayer;
import android.view.SurfaceView;

import io.tormera.sdk.VASTAdPlayerSetupDoneCoroutine;
import io.tormera.sdk.UpdateBoundsLambdaKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoAdPlayer owner;
    public final SurfaceView surface;

    public PreparedListener(VideoAdPlayer owner, SurfaceView surface) {
        this.owner = owner;
        this.surface = surface;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // If the owner has no listener, getClass() throws a NullPointerException here, before any
        // coroutine is launched.
        this.owner.getListener().getClass();
        // Clearing the listener keeps a later prepare on the same player from launching both
        // coroutines again.
        mediaPlayer.setOnPreparedListener(null);

        CoroutineScope scope = this.owner.getScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (launched, continuation) -> UpdateBoundsLambdaKt.UpdateBoundsLambda(this.owner, this.surface, continuation));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VASTAdPlayerSetupDoneCoroutine(this.owner));
    }
}
