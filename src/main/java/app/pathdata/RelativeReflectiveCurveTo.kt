package app.pathdata

/**
 * Only the second control point (dx1, dy1) and the endpoint (dx2, dy2) are stored. No first
 * control point field exists here.
 */
class RelativeReflectiveCurveTo(
    dx1: Float,
    dy1: Float,
    dx2: Float,
    dy2: Float
) : PathSegment(isCurve = true, hasControlPoint = false) {
    /**
     * The delta X coordinate for the second control point of the curve.
     */
    val dx1: Float = dx1

    /**
     * The delta Y coordinate for the second control point of the curve.
     */
    val dy1: Float = dy1

    /**
     * The delta X coordinate for the endpoint of the curve.
     */
    val dx2: Float = dx2

    /**
     * The delta Y coordinate for the endpoint of the curve.
     */
    val dy2: Float = dy2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeReflectiveCurveTo) return false
        // compareTo rather than == makes NaN equal to NaN and 0.0f unequal to -0.0f, the same rule
        // Float.hashCode follows.
        if (dx1.compareTo(other.dx1) != 0) return false
        if (dy1.compareTo(other.dy1) != 0) return false
        if (dx2.compareTo(other.dx2) != 0) return false
        if (dy2.compareTo(other.dy2) != 0) return false
        return true
    }

    /**
     * Combines the four deltas in declaration order, so equal segments always hash equally.
     */
    override fun hashCode(): Int {
        var result = dx1.hashCode()
        result = 31 * result + dy1.hashCode()
        result = 31 * result + dx2.hashCode()
        result = 31 * result + dy2.hashCode()
        return result
    }

    /**
     * Convert to string for easy printing.
     */
    override fun toString(): String =
        "RelativeReflectiveCurveTo(dx1=$dx1, dy1=$dy1, dx2=$dx2, dy2=$dy2)"

    /**
     * RelativeReflectiveCurveTo constructor.
     * @param dx1  The delta X coordinate for the second control point of the curve.
     * @param dy1  The delta Y coordinate for the second control point of the curve.
     * @param dx2  The delta X coordinate for the endpoint of the curve.
     * @param dy2  The delta Y coordinate for the endpoint of the curve.
     */
}
