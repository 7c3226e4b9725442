/*
 * Exposes the indices 1 to 8; loading the class requires ScopeProvider.table to hold at least
 * eight entries, or arraycopy throws.
 */
package app.ads4;

public abstract class IndexTable8 {
    public static final int[] indices;

    static {
        int[] copy = new int[8];
        System.arraycopy(ScopeProvider.table, 0, copy, 0, 8);
        indices = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    }
}
