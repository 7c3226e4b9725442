/*
 * Supplies a plain rectangular outline: createOutline builds a RectangleOutline from Offset.Zero
 * and the packed size alone, ignoring layout direction and density.
 */
package app.graphics

import androidx.compose.ui.unit.LayoutDirection
import app.geometry.Offset
import app.unit.Density

/** A shape describing the rectangle. */
class RectangleShape : ShapeFactory {
    override fun createOutline(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density,
    ): RenderUtils = RectangleOutline(kotlin.jvm.internal.h_2.c(Offset.Zero, size))

    override fun toString(): String = "RectangleShape"
}
