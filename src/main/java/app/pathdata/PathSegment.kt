package app.pathdata

/**
 * One command of a vector path's data; the subclasses carry its coordinates.
 * [isCurve] tells a curve from a straight segment, [hasControlPoint] that the segment has a control point
 * that a following reflective segment mirrors.
 */
abstract class PathSegment(val isCurve: Boolean = false, val hasControlPoint: Boolean = false)
