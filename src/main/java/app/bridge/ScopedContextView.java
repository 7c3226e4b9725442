/*
 * Final subclass of ContextBase that adds nothing, passing context, player and owner straight to
 * its constructor.
 */
package app.bridge;

import android.content.Context;

public final class ScopedContextView extends ContextBase {

    public ScopedContextView(Context context,
                             playback.AppPlayer mAppPlayer,
                             androidx.lifecycle.t0_2 owner) {
        super(context, mAppPlayer, owner);
    }
}
