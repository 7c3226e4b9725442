package app.callbacks2

import com.fyber.fairbid.common.concurrency.a_2
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.ui_2
import com.fyber.fairbid.zj_2
import com.inmobi.media.P
import com.ogury.ad.internal.ca_2

// Hands the callback to the runner picked by index; any other index invokes it directly.
class CallbackRunner(
    val callback: () -> Unit,
    val index: Int
) : Runnable {
    /**
     * Indices 0 to 6 each hand the callback to a different runner, so its thread and timing depend
     * on which index was passed.
     */
    override fun run() {
        when (index) {
            0 -> a_2.a(callback)
            1 -> MediationManager.b(callback)
            2 -> ui_2.b(callback)
            3 -> zj_2.a(callback)
            4 -> P.b(callback)
            5 -> P.a(callback)
            6 -> ca_2.a(callback)
            else -> {
                // Indices outside 0..6, negatives included, run the callback at once on the
                // calling thread.
                callback()
            }
        }
    }
}
