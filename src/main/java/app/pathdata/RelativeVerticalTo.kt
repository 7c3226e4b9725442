package app.pathdata

class RelativeVerticalTo(
    dy: Float
) : PathSegment(isCurve = false, hasControlPoint = false) {
    /**
     * The delta Y coordinate to create the endpoint of line segment drawn to.
     */
    val dy: Float = dy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeVerticalTo) return false
        // compareTo is used so a NaN delta still equals itself and -0.0f is distinct from 0.0f.
        if (dy.compareTo(other.dy) != 0) return false
        return true
    }

    /**
     * Float.hashCode follows the same rules as compareTo above.
     */
    override fun hashCode(): Int = dy.hashCode()

    /**
     * Convert to string for easy printing.
     */
    override fun toString(): String = "RelativeVerticalTo(dy=$dy)"

    /**
     * RelativeVerticalTo constructor.
     * @param dy  The delta Y coordinate to create the endpoint of line segment drawn to.
     */
}
