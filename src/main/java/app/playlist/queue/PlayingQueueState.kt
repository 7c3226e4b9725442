package app.playlist.queue

/**
 * What the playing-queue screen shows: the loaded queue, the playing song's number, the repeat and
 * shuffle modes, or the empty queue.
 */
abstract class PlayingQueueState
