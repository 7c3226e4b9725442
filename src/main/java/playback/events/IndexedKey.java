/*
 * Immutable key pairing an integer index with a player session, compared and hashed by both
 * fields.
 */
package playback.events;

public final class IndexedKey
{
    public final PlayerSession session;
    public final int index;

    public IndexedKey(int index, PlayerSession session)
    {
        this.session = session;
        this.index = index;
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
            if (IndexedKey.class == another1)
            {
                IndexedKey indexedKey = (IndexedKey) another;
                // The int comparison runs first, so session.equals is only called when the indices
                // already match.
                if (index != indexedKey.index)
                {
                    return false;
                }
                return session.equals(indexedKey.session);
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Example: a session hash of 7 and an index of 2 give 7 * 31 + 2 = 219.
        return session.hashCode() * 31 + index;
    }
}
