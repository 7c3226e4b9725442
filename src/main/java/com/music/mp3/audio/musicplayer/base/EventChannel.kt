/*
 * Wraps an unlimited channel so one-shot events can be queued without waiting and read as a flow.
 * receiveAsFlow gives each event to one collector only, not to every collector. After close, send
 * returns without logging.
 */
package com.music.mp3.audio.musicplayer.base

import java.io.Closeable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.receiveAsFlow
import app.logging.AppLog

class EventChannel<T> : Closeable {

    val channel = Channel<T>(capacity = Channel.UNLIMITED)

    /**
     * Built on first access with no locking, so the first read should happen on one thread.
     */
    val flow by lazy(LazyThreadSafetyMode.NONE) { channel.receiveAsFlow() }

    init {
        AppLog.logger.debug("[EventChannel] created: hashCode=${System.identityHashCode(this)}")
    }

    suspend fun send(event: T) {
        // With unlimited capacity, trySend does not wait for room in the channel.
        channel.trySend(event)
            // a closed channel drops the event without logging
            .onClosed { return }
            .onSuccess {
                AppLog.logger.debug("[EventChannel] Sent event: $event, hashCode=${System.identityHashCode(this)}")
            }.onFailure { throwable ->
                AppLog.logger.error(
                    throwable,
                    "[EventChannel] Failed to send event: $event, hashCode=${System.identityHashCode(this)}"
                )
            }
    }

    override fun close() {
        channel.close()
        AppLog.logger.debug("[EventChannel] closed: hashCode=${System.identityHashCode(this)}")
    }
}
