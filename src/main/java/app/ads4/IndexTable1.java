/*
 * Exposes a one-element index array holding 1; loading the class requires ScopeProvider.table to
 * have at least one entry, or arraycopy throws.
 */
package app.ads4;

public abstract class IndexTable1 {
    public static final int[] indices;

    static {
        int[] copy = new int[1];
        System.arraycopy(ScopeProvider.table, 0, copy, 0, 1);
        indices = new int[]{1};
    }
}
