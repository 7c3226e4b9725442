/*
 * Value object for a successful update action, carrying a message resource id and a count.
 * Equality, hashing and the text form are all built from both fields.
 */
package app.album.support;

import util.StringUtils;

public final class UpdateActionSuccess implements UpdateActionResult {
   public final int messageResId;
   public final int count;

   public UpdateActionSuccess(int messageResId, int count) {
      this.messageResId = messageResId;
      this.count = count;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      }
      else if (!(other instanceof UpdateActionSuccess)) {
         return false;
      }
      else {
         UpdateActionSuccess that = (UpdateActionSuccess) other;
         if (this.messageResId != that.messageResId) {
            return false;
         } else {
            return this.count == that.count;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields as 31 * messageResId + count, so (1, 2) hashes to 33, and equal
      // objects get equal hashes.
      return Integer.hashCode(this.messageResId) * 31 + Integer.hashCode(this.count);
   }

   @Override
   public String toString() {
      return StringUtils.appendAndBuild(new StringBuilder("UpdateActionSuccess(messageResId=").append(this.messageResId).append(", count="), this.count, ")");
   }
}
