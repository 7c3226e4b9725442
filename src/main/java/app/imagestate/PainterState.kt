package app.imagestate

import androidx.compose.ui.graphics.painter.Painter

/** The state of an image request: the painter to draw now, if any. */
abstract class PainterState {
    abstract val painter: Painter?
}
