package app.pathdata

/**
 * Holds a control point delta (dx1, dy1) and an endpoint delta (dx2, dy2), all offsets rather than
 * absolute values.
 */
class RelativeQuadTo(
    dx1: Float,
    dy1: Float,
    dx2: Float,
    dy2: Float
) : PathSegment(isCurve = false, hasControlPoint = true) {
    /**
     * The delta X coordinate for the control point of the curve.
     */
    val dx1: Float = dx1

    /**
     * The delta Y coordinate for the control point of the curve.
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
        if (other !is RelativeQuadTo) return false
        // compareTo keeps equality in line with Float.hashCode: two NaN fields compare equal,
        // while 0.0f and -0.0f do not.
        if (dx1.compareTo(other.dx1) != 0) return false
        if (dy1.compareTo(other.dy1) != 0) return false
        if (dx2.compareTo(other.dx2) != 0) return false
        if (dy2.compareTo(other.dy2) != 0) return false
        return true
    }

    /**
     * Fields are folded in declaration order with multiplier 31. Changing the order changes hash
     * values but stays consistent with equals.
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
        "RelativeQuadTo(dx1=$dx1, dy1=$dy1, dx2=$dx2, dy2=$dy2)"

    /**
     * RelativeQuadTo constructor.
     * @param dx1  The delta X coordinate for the control point of the curve.
     * @param dy1  The delta Y coordinate for the control point of the curve.
     * @param dx2  The delta X coordinate for the endpoint of the curve.
     * @param dy2  The delta Y coordinate for the endpoint of the curve.
     */
}
