/*
 * Event with a message resource id and a count, with value equality over both fields.
 */
package app.playlist;

import util.StringUtils;

public final class UpdateActionSuccess extends PlaylistEvent {
    public final int messageResId;
    public final int count;

    public UpdateActionSuccess(int messageResId, int count) {
        this.messageResId = messageResId;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of another type becomes null here and fails the next check, so equality needs
        // both fields to match.
        UpdateActionSuccess updateActionSuccess = obj instanceof UpdateActionSuccess ? (UpdateActionSuccess) obj : null;
        if (updateActionSuccess == null || this.messageResId != updateActionSuccess.messageResId) {
            return false;
        }
        return this.count == updateActionSuccess.count;
    }

    @Override
    public int hashCode() {
        // 31-multiplier combination: messageResId 2 and count 3 give 2*31+3 = 65; large ids wrap
        // around in int arithmetic.
        return Integer.hashCode(this.count) + (Integer.hashCode(this.messageResId) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateActionSuccess(messageResId=");
        sb.append(this.messageResId);
        sb.append(", count=");
        return StringUtils.appendInt(sb, this.count, ")");
    }
}
