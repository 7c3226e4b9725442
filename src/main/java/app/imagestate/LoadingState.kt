package app.imagestate

import androidx.compose.ui.graphics.painter.Painter

/** A state that represents a pending image request. */
data class LoadingState(
    override val painter: Painter?,
) : PainterState() {
    /**
     * Shortens the label to "Loading" instead of the data class name.
     */
    override fun toString(): String = "Loading(painter=$painter)"
}
