/*
 * Listener event whose invoke only checks that its argument is a PlayerListener, whatever its
 * kind.
 */
package playback.events;

import util.ListenerEvent;

public final class SwitchableEvent implements ListenerEvent
{
    public final int kind;

    /**
     * The session is discarded; only kind is kept.
     */
    public SwitchableEvent(int kind, PlayerSession session)
    {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object object)
    {
        // All six branches do the same thing, casting to PlayerListener and calling getClass, so
        // kind does not change the outcome.
        switch (kind)
        {
            case 0:
                ((PlayerListener) object).getClass();
                break;
            case 1:
                ((PlayerListener) object).getClass();
                break;
            case 2:
                ((PlayerListener) object).getClass();
                break;
            case 3:
                ((PlayerListener) object).getClass();
                break;
            case 4:
                ((PlayerListener) object).getClass();
                break;
            default:
                ((PlayerListener) object).getClass();
                break;
        }
    }
}
