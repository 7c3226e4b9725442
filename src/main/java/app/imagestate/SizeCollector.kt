package app.imagestate

import androidx.compose.ui.geometry.Size
import coil.size.Size as ImageSize
import coil.size.Dimension.Pixels
import coil.size.Dimension.Undefined
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that manages the size of an image.
 * This listener safely converts a [Size] (index 0) / [Constraints] (any other index) instance to
 * an [ImageSize] and emits it to the provided [collector].
 */
class SizeCollector(
    val collector: FlowCollector<ImageSize>,
    val index: Int
) : FlowCollector<Any> {
    /**
     * The index decides the expected value type; a mismatched value throws ClassCastException.
     */
    override suspend fun emit(value: Any) {
        when (index) {
            0 -> {
                val original = value as Size
                val size = when {
                    // An unspecified size has no bound, so the original image size is requested.
                    original == Size.Unspecified -> ImageSize.ORIGINAL
                    // Both sides must round to at least one pixel. Infinite sides become
                    // Undefined: 100.4 x Infinity gives Pixels(100) x Undefined.
                    original.width >= 0.5f && original.height >= 0.5f -> ImageSize(
                        if (original.width.isFinite()) Pixels(original.width.roundToInt()) else Undefined,
                        if (original.height.isFinite()) Pixels(original.height.roundToInt()) else Undefined,
                    )
                    // Sizes below half a pixel (or NaN) are not emitted.
                    else -> null
                }
                if (size != null) {
                    collector.emit(size)
                }
            }

            else -> {
                val constraints = value as Constraints
                val size = when {
                    // A zero max side leaves nothing to draw, so nothing is emitted; unbounded
                    // sides become Undefined.
                    constraints.maxWidth == 0 || constraints.maxHeight == 0 -> null
                    else -> ImageSize(
                        if (constraints.hasBoundedWidth) Pixels(constraints.maxWidth) else Undefined,
                        if (constraints.hasBoundedHeight) Pixels(constraints.maxHeight) else Undefined,
                    )
                }
                if (size != null) {
                    collector.emit(size)
                }
            }
        }
    }
}
