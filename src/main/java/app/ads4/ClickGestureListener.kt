/*
 * Turns single taps into work launched on the main dispatcher and leaves scrolls to other
 * handlers.
 */
package app.ads4

import kotlinx.coroutines.launch
import android.view.GestureDetector
import android.view.MotionEvent
import dispatching.MainDispatchers
import io.tormera.sdk.SingleTapUpLambda

@Suppress("EmptyClassBlock")
internal class ClickGestureListener(
    private val onTapAction: () -> Unit,
    private val onTapCallback: (Any?) -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true consumes the tap even though the action runs later in the coroutine.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Handles the tap on the main dispatcher.
        CommonUtils.scopeOf(MainDispatchers.main).launch(block = SingleTapUpLambda(onTapAction, onTapCallback, null))
        return true
    }

    /**
     * Returning false leaves scrolls unconsumed.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }
}
