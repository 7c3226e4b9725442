/*
 * Checks that when the network has no fill for a placement, running the task fails the caller's
 * future instead of completing it with a value. The listener records the value and the error it
 * receives, so the test can assert a null value and an error message that names the placement.
 */
package mintegral

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MintegralAdapterTaskTest {

    @Test
    fun fetchHandsTheNetworksNoFillToTheCallersFuture() {
        val future = SettableFuture.create<Any>()
        // Starts as "unset" so that a null value afterwards shows the listener really ran.
        var value: Any? = "unset"
        var error: Throwable? = null
        // Runnable::run calls the listener on the thread that completes the future, right away.
        future.addListener({ v, t -> value = v; error = t }, Runnable::run)

        MintegralAdapterTask("placement-7", MintegralAdapter(), FetchOptions(), future, 1).run()

        assertNull(value)
        assertTrue(error!!.message!!.contains("no fill for placement-7"))
    }
}
