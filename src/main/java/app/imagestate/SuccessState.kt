package app.imagestate

import androidx.compose.ui.graphics.painter.Painter
import coil.request.SuccessResult

/** A state that represents a successful image request. */
data class SuccessState(
    override val painter: Painter,
    val result: SuccessResult,
) : PainterState() {
    /**
     * Painter is non-null here, unlike the loading and error states.
     */
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
