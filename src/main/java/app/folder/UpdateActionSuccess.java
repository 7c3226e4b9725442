/*
 * Value object holding a string resource id and a count, compared, hashed and printed by both
 * fields.
 */
package app.folder;

import presentation.songs.select.Coroutines;
import util.StringUtils;

public final class UpdateActionSuccess implements Coroutines {

    public final int messageResId;
    public final int count;

    public UpdateActionSuccess(int messageResId, int count) {
        this.messageResId = messageResId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateActionSuccess)) {
            return false;
        }
        UpdateActionSuccess updateActionSuccess = (UpdateActionSuccess) obj;
        // Equal only to another UpdateActionSuccess with the same resource id and the same count.
        return this.messageResId == updateActionSuccess.messageResId && this.count == updateActionSuccess.count;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * messageResId + count with int wraparound. For example, id 2 and count 3
        // give 65, so equal objects always share a hash.
        return Integer.hashCode(this.count) + (Integer.hashCode(this.messageResId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("UpdateActionSuccess(messageResId=");
        u.append(this.messageResId);
        u.append(", count=");
        return StringUtils.appendWithSuffix(u, this.count, ")");
    }
}
