/*
 * Immutable key pairing a player session with a possibly null media item. Equality and hashing
 * cover both fields, and a null media item is treated as a real value rather than an error.
 */
package playback.events;

public final class MediaItemKey
{
    public final PlayerSession session;
    public final androidx.media3.common.b_2 mediaItem;

    public MediaItemKey(PlayerSession session, androidx.media3.common.b_2 mediaItem)
    {
        this.session = session;
        this.mediaItem = mediaItem;
    }

    @Override
    public final boolean equals(Object another)
    {
        // Starts true so that the case where both media items are null returns equal without a
        // separate branch.
        boolean equals = true;
        if (this == another)
        {
            return true;
        }
        if (another != null)
        {
            Class<?> another2 = another.getClass();
            if (MediaItemKey.class == another2)
            {
                MediaItemKey key = (MediaItemKey) another;
                // The session must be non-null on this side, because it is dereferenced without a
                // check.
                if (!session.equals(key.session))
                {
                    return false;
                }
                androidx.media3.common.b_2 mediaItem = key.mediaItem;
                androidx.media3.common.b_2 mediaItem2 = this.mediaItem;
                // Null-safe comparison: two nulls are equal, null versus non-null is unequal, and
                // otherwise the item's own equals decides.
                if (mediaItem2 != null)
                {
                    equals = mediaItem2.equals(mediaItem);
                }
                else if (mediaItem != null)
                {
                    equals = false;
                }
                return equals;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        int result = session.hashCode();

        androidx.media3.common.b_2 mediaItem = this.mediaItem;
        // A null item adds 0, so a session hash of 5 gives 155 with no item, and 155 plus the item
        // hash otherwise.
        return mediaItem != null ? (result * 31 + mediaItem.hashCode()) : (result * 31);
    }
}
