/*
 * Stores a tracker and an executor from the constructor, plus a pending job and listener that stay
 * null until a caller sets them.
 */
package app.window

import androidx.window.layout.b0_2
import androidx.window.layout.z_2
import java.util.concurrent.Executor
import concurrency.CoroutineJob

internal class WindowLayoutConnector(
    infoTracker: b0_2,
    executor: Executor,
) {
    val infoTracker: z_2 = infoTracker
    val executor: Executor = executor
    var pendingJob: CoroutineJob? = null
    var callback: WindowLayoutListener? = null
}
