/*
 * Listener event that delivers a stored playback error to a PlayerListener when its kind is 0.
 */
package playback.events;

import androidx.media3.common.PlaybackException;

import util.ListenerEvent;

public final class PlayerErrorEvent implements ListenerEvent
{
    public final PlaybackException error;
    public final int kind;

    /**
     * The session argument is not kept; only the error and kind are stored.
     */
    public PlayerErrorEvent(PlayerSession session, PlaybackException error, int kind)
    {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void invoke(Object object)
    {
        // Only kind 0 reports the error; any other kind just casts the listener and drops the
        // error.
        switch (kind)
        {
            case 0:
                ((PlayerListener) object).onPlayerError(error);
                break;

            default:
                ((PlayerListener) object).getClass();
                break;
        }
    }
}
