/*
 * Holds three one-element int arrays; the first two contain the same value.
 */
package app.lifecycle;

public abstract class StyleAttrs {

   public static final int[] attrsFirst = new int[]{16842755};

   public static final int[] attrsSecond = new int[]{16842755};

   public static final int[] attrsThird = new int[]{2130969022};
}
