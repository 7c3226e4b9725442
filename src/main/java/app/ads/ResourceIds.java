/*
 * Exposes one Android attribute resource id in a one-element array.
 */
package app.ads;

public abstract class ResourceIds {
   public static final int[] attrIds = new int[]{2130969251};
}
