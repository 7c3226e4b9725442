package app.player

/**
 * What the mini player (the playback bar) shows: its default buttons, the queue shortcut while the
 * playing queue is open, or nothing while the full player is expanded. The states are the
 * objects DefaultMiniPlayer, PlayingQueue and ExpandedPlayer, also reachable under this name.
 */
abstract class MiniPlayerUiState {
    companion object {
        // Read on use: the states are subclasses, so initializing them here would run before
        // their own class initialization.
        val DefaultMiniPlayer: MiniPlayerUiState get() = app.player.DefaultMiniPlayer.INSTANCE

        val PlayingQueue: MiniPlayerUiState get() = app.player.PlayingQueue.INSTANCE

        val ExpandedPlayer: MiniPlayerUiState get() = app.player.ExpandedPlayer.INSTANCE
    }
}
