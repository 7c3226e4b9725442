package io.tormera.sdk

import app.ads4.VideoAdPlayer
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope

class VASTAdPlayerSetupDoneCoroutine(
    private val player: VideoAdPlayer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both flags are set before the launch, so they are already updated when the start task
        // begins.
        player.isPrepared = false
        player.isPlaying = true
        CoroutineBuilders.launch(
            player.scope,
            null,
            null,
            VastPlayerStartTask(player, null),
            3,
        )
    }
}
