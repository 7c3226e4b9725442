package app.pathdata

/**
 * Holds an absolute y, unlike RelativeVerticalTo, which holds a delta.
 */
class VerticalTo(
    y: Float
) : PathSegment(isCurve = false, hasControlPoint = false) {
    /**
     * The absolute Y coordinate to create the endpoint of line segment drawn to.
     */
    val y: Float = y

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalTo) return false
        // compareTo makes NaN equal to NaN and keeps -0.0f distinct, consistent with hashCode.
        if (y.compareTo(other.y) != 0) return false
        return true
    }

    override fun hashCode(): Int = y.hashCode()

    /**
     * Convert to string for easy printing.
     */
    override fun toString(): String = "VerticalTo(y=$y)"

    /**
     * VerticalTo constructor.
     * @param y  The absolute Y coordinate to create the endpoint of line segment drawn to.
     */
}
