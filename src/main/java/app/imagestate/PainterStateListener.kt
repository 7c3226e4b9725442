package app.imagestate

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that passes every emitted [PainterState] on to
 * [AsyncImagePainter.updateState].
 */
class PainterStateListener(
    val painter: AsyncImagePainter
) : FlowCollector<PainterState> {
    /**
     * Forwards each state unchanged and in emission order, without filtering.
     */
    override suspend fun emit(value: PainterState) {
        painter.updateState(value)
    }
}
