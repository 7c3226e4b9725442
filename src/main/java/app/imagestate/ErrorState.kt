package app.imagestate

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult

/** A state that represents a failed image request. */
data class ErrorState(
    override val painter: Painter?,
    val result: ErrorResult,
) : PainterState() {
    /**
     * Shortens the label to "Error" instead of the data class name.
     */
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
