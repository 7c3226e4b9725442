package app.ads4;

import android.media.MediaPlayer;
import android.view.SurfaceView;

import io.tormera.sdk.VASTAdPlayerSetupDoneCoroutine;
import io.tormera.sdk.UpdateBoundsLambda;
import coroutines.builders.CoroutineBuilders;
import coroutines.core.CoroutineScope;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoAdPlayer owner;
    public final SurfaceView surface;

    public PreparedListener(VideoAdPlayer owner, SurfaceView surface) {
        this.owner = owner;
        this.surface = surface;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Throws NullPointerException at once if owner.listener is null.
        this.owner.listener.getClass();
        // Unregisters itself so that a later prepare of the same player does not start setup
        // again.
        mediaPlayer.setOnPreparedListener(null);

        UpdateBoundsLambda updateBounds = new UpdateBoundsLambda(this.owner, this.surface, null);
        CoroutineScope scope = this.owner.scope;
        // The bounds update is launched before the setup-done coroutine, both in owner.scope.
        CoroutineBuilders.launch(scope, null, null, updateBounds, 3);
        CoroutineBuilders.launch(scope, null, null, new VASTAdPlayerSetupDoneCoroutine(this.owner, null), 3);
    }
}
