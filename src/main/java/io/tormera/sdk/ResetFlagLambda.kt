/*
 * Sets the fetcher's shared busy flag back to false whenever it is invoked.
 */
package io.tormera.sdk

import app.ads4.AsyncFetcher

private class ResetFlagLambda(private val synchronizer: AsyncFetcher) : () -> Unit {
    override fun invoke() {
        synchronizer.busy.set(false)
    }
}
