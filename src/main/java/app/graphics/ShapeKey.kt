/*
 * Keys a shape by its PackedBounds: equality and hash use packedBounds only, so request never
 * affects whether two keys match. request is computed once at construction. It is null when all
 * four corners share one x value and one y value; otherwise it is the object returned by c_2.b()
 * with these bounds set on it.
 */
package app.graphics

import app.geometry.PackedBounds
import app.geometry.PackedValues

internal class ShapeKey(val packedBounds: PackedBounds) : RenderUtils() {
    val request: ImageRequestBuilder? = run {
        val topLeft = packedBounds.topLeft
        val topRight = packedBounds.topRight
        val bottomRight = packedBounds.bottomRight
        val bottomLeft = packedBounds.bottomLeft
        val tl_x = PackedValues.x(topLeft)
        val tr_x = PackedValues.x(topRight)
        val bl_x = PackedValues.x(bottomLeft)
        val br_x = PackedValues.x(bottomRight)
        val tl_y = PackedValues.y(topLeft)
        val tr_y = PackedValues.y(topRight)
        val bl_y = PackedValues.y(bottomLeft)
        val br_y = PackedValues.y(bottomRight)
        val isRect = (tl_x == tr_x && tr_x == br_x && br_x == bl_x) &&
            (tl_y == tr_y && tr_y == br_y && br_y == bl_y)
        if (isRect) null else {
            val request = com.bumptech.glide.c_2.b()
            request.setBounds(packedBounds)
            request
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeKey) return false
        if (packedBounds != other.packedBounds) return false
        return true
    }

    override fun hashCode(): Int {
        return packedBounds.hashCode()
    }
}
