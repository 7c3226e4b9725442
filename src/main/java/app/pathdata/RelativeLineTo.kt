package app.pathdata

/**
 * Line segment whose endpoint is given as an offset (dx, dy) rather than absolute coordinates.
 */
class RelativeLineTo(
    dx: Float,
    dy: Float
) : PathSegment(isCurve = false, hasControlPoint = false) {
    /**
     * The delta X coordinate to create the endpoint of line segment drawn to.
     */
    val dx: Float = dx

    /**
     * The delta Y coordinate to create the endpoint of line segment drawn to.
     */
    val dy: Float = dy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeLineTo) return false
        // compareTo is used instead of == so NaN equals NaN and 0.0f differs from -0.0f, which
        // keeps equals consistent with Float.hashCode.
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
    override fun toString(): String = "RelativeLineTo(dx=$dx, dy=$dy)"

    /**
     * RelativeLineTo constructor.
     * @param dx  The delta X coordinate to create the endpoint of line segment drawn to.
     * @param dy  The delta Y coordinate to create the endpoint of line segment drawn to.
     */
}
