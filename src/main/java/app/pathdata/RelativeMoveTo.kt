package app.pathdata

/**
 * Move whose target is an offset (dx, dy) rather than absolute coordinates.
 */
class RelativeMoveTo(
    dx: Float,
    dy: Float
) : PathSegment(isCurve = false, hasControlPoint = false) {
    /**
     * The delta X coordinate to create the endpoint of move segment drawn to.
     */
    val dx: Float = dx

    /**
     * The delta Y coordinate to create the endpoint of move segment drawn to.
     */
    val dy: Float = dy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeMoveTo) return false
        // Float.compareTo treats NaN as equal to itself and separates -0.0f from 0.0f, matching
        // hashCode below.
        if (dx.compareTo(other.dx) != 0) return false
        if (dy.compareTo(other.dy) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = dx.hashCode()
        result = 31 * result + dy.hashCode()
        return result
    }

    /**
     * Convert to string for easy printing.
     */
    override fun toString(): String = "RelativeMoveTo(dx=$dx, dy=$dy)"

    /**
     * RelativeMoveTo constructor.
     * @param dx  The delta X coordinate to create the endpoint of move segment drawn to.
     * @param dy  The delta Y coordinate to create the endpoint of move segment drawn to.
     */
}
