package activity.back

import android.window.BackEvent

class BackEventCompat internal constructor(backEvent: BackEvent) {

    /** X-location of the touch point  */
    val touchX: Float

    /** Y-location of the touch point  */
    val touchY: Float

    /** Progress of the back gesture  */
    val progress: Float

    /** Screen edge that the swipe starts from  */
    val swipeEdge: Int

    /**
     * The four values are copied here and backEvent is not kept, so the object is a snapshot of
     * the event.
     */
    init {
        val helper = BackEventHelper
        touchX = helper.touchXOf(backEvent)
        touchY = helper.touchYOf(backEvent)
        progress = helper.progressOf(backEvent)
        swipeEdge = helper.swipeEdgeOf(backEvent)
    }

    /**
     * Lists every field so two logged events can be compared value by value.
     */
    override fun toString(): String {
        return ("BackEventCompat{"
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + '}')
    }
}
