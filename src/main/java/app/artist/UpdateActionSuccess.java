/*
 * Immutable artist event that carries a message resource id and a count, and is compared by value
 * on both fields.
 */
package app.artist;

import util.StringUtils;

public final class UpdateActionSuccess implements ArtistEvent {
    public final int messageResId;
    public final int count;

    public UpdateActionSuccess(int messageResId, int count) {
        this.messageResId = messageResId;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateActionSuccess)) return false;
        UpdateActionSuccess that = (UpdateActionSuccess) other;
        if (messageResId != that.messageResId) return false;
        return count == that.count;
    }

    @Override
    public int hashCode() {
        // Example: messageResId 5 and count 2 give 31 * 5 + 2 = 157, so equal events share a hash.
        int result = Integer.hashCode(messageResId);
        result = (31 * result) + Integer.hashCode(count);
        return result;
    }

    @Override
    public String toString() {
        // The count and the closing parenthesis are passed to StringUtils.appendAndBuild to finish
        // the text.
        return StringUtils.appendAndBuild(new StringBuilder("UpdateActionSuccess(messageResId=").append(messageResId).append(", count="), count, ")");
    }
}
