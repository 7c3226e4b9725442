/*
 * Value object holding a message resource id and a count, with equality, hashing and a readable
 * string built from both fields.
 */
package presentation.songs.select;

import util.StringUtils;

public final class UpdateSuccess implements Coroutines {

    public final int messageResId;
    public final int count;

    public UpdateSuccess(int messageResId, int count) {
        this.messageResId = messageResId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSuccess)) {
            return false;
        }
        UpdateSuccess updateActionSuccess = (UpdateSuccess) obj;
        // Equal only when both fields match. Because the class is final, no subclass can break
        // this symmetry.
        return this.messageResId == updateActionSuccess.messageResId && this.count == updateActionSuccess.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so messageResId 2 and count 3 give 2 * 31 + 3 =
        // 65.
        return Integer.hashCode(this.count) + (Integer.hashCode(this.messageResId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateActionSuccess(messageResId=");
        sb.append(this.messageResId);
        sb.append(", count=");
        return StringUtils.appendAndBuild(sb, this.count, ")");
    }
}
