package app.pathdata

/**
 * Stores only the endpoint delta. This class has no control point field.
 */
class RelativeReflectiveQuadTo(
    dx: Float,
    dy: Float
) : PathSegment(isCurve = false, hasControlPoint = true) {
    /**
     * The delta X coordinate for the endpoint of the curve.
     */
    val dx: Float = dx

    /**
     * The delta Y coordinate for the endpoint of the curve.
     */
    val dy: Float = dy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeReflectiveQuadTo) return false
        // compareTo gives NaN == NaN and 0.0f != -0.0f, in step with Float.hashCode.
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
    override fun toString(): String = "RelativeReflectiveQuadTo(dx=$dx, dy=$dy)"

    /**
     * RelativeReflectiveQuadTo constructor.
     * @param dx  The delta X coordinate for the endpoint of the curve.
     * @param dy  The delta Y coordinate for the endpoint of the curve.
     */
}
