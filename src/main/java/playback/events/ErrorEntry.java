/*
 * Immutable pair of a player session and an exception, with value equality over both fields so
 * that it can serve as a map key or set element.
 */
package playback.events;

public final class ErrorEntry
{
    public final PlayerSession session;
    public final Exception cause;

    public ErrorEntry(PlayerSession session, Exception cause)
    {
        this.session = session;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object another)
    {
        if (this == another)
        {
            return true;
        }
        if (another != null)
        {
            Class<?> another1 = another.getClass();
            // Requires the exact class, so only another ErrorEntry can compare equal.
            if (ErrorEntry.class == another1)
            {
                ErrorEntry entry = (ErrorEntry) another;
                // Both fields are dereferenced, so a null session or cause on this side throws.
                if (!session.equals(entry.session))
                {
                    return false;
                }
                return cause.equals(entry.cause);
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        int result = session.hashCode();
        // Example: a session hash of 10 and a cause hash of 4 give 10 * 31 + 4 = 314.
        result = result * 31 + cause.hashCode();
        return result;
    }
}
