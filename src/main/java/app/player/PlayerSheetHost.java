/*
 * Final subclass of d7.i_2 that adds no members, so it behaves exactly like its superclass.
 */
package app.player;

public final class PlayerSheetHost extends d7.i_2 {
}
