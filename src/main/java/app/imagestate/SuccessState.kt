package app.imagestate

import app.graphics.Painter
import app.tags.SuccessResult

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
