/*
 * Thin accessors over the platform BackEvent. BackEventCompat copies each of its four fields
 * through the Of getters, and createBackEvent builds an event from those same four values in that
 * order.
 */
package activity.back

import android.window.BackEvent

internal object BackEventHelper {
    fun createBackEvent(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int): BackEvent {
        return BackEvent(touchX, touchY, progress, swipeEdge)
    }

    fun touchXOf(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun touchYOf(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    fun progressOf(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun swipeEdgeOf(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }
}
