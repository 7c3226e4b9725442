package click

import android.os.SystemClock
import android.view.View

/** Shortest time, in milliseconds, between two clicks that a safe-click listener passes on. */
const val SAFE_CLICK_INTERVAL_MS = 500L

/**
 * Passes a click on to [onSafeClick] only when at least [interval] ms have gone by since the last
 * click it passed on, so a double tap does not run the action twice.
 */
class SafeClickListener(
    private val interval: Long = SAFE_CLICK_INTERVAL_MS,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onSafeClick(v)
    }
}

/** Runs [action] on a click, ignoring clicks that follow the last one within the safe interval. */
fun View.setOnSafeClick(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = action))
}

fun View.setSafeClick(action: (View) -> Unit) = setOnSafeClick(action)

fun View.setSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)

/** Runs [action] on every click. */
fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.setClickListener(action: (View) -> Unit) = setOnClick(action)
