package app.ads4

/**
 * Which edge a cutout at each screen position pushes the content away from, by position 1..8
 * (see CommonUtils.searchOrder): the corners and sides of the left column push from the left,
 * those of the right column from the right, the top and bottom centres from the top and bottom.
 * CutoutPadding reads the side codes as positions, so each position maps to its own code.
 */
internal object SeqUtils {
    @JvmField
    val sideOrder: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
}
