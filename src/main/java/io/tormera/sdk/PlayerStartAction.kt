/*
 * Wraps a coroutine job as a no-argument action that starts it.
 */
package io.tormera.sdk

import kotlinx.coroutines.Job

internal class PlayerStartAction(private val player: Job) : () -> Unit {
    override fun invoke() {
        player.start()
    }
}
