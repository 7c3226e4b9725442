/*
 * Room shared statement whose SQL, chosen by kind, deletes every row of one storage table.
 */
package app.ads4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public final int kind;

    public DeleteAllQuery(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kinds 0, 1 and 2 pick the advertising event, analytic event and advertising tables; any
        // other value, such as 3 or -1, falls through to the reward table.
        switch (this.kind) {
            case 0:
                return "DELETE FROM StorableAdvertisingEvent";
            case 1:
                return "DELETE FROM StorableAnalyticEvent";
            case 2:
                return "DELETE FROM StorableAdvertising";
            default:
                return "DELETE FROM StorableReward";
        }
    }
}
