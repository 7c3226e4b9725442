package app.player

/**
 * What the mini player (the playback bar) shows: its default buttons, the queue shortcut while the
 * playing queue is open, or nothing while the full player is expanded. The states are the
 * objects DefaultMiniPlayer, PlayingQueue and ExpandedPlayer, also reachable under this name.
 */
abstract class MiniPlayerUiState {
    companion object {
        @JvmField
        val DefaultMiniPlayer: MiniPlayerUiState = app.player.DefaultMiniPlayer.INSTANCE

        @JvmField
        val PlayingQueue: MiniPlayerUiState = app.player.PlayingQueue.INSTANCE

        @JvmField
        val ExpandedPlayer: MiniPlayerUiState = app.player.ExpandedPlayer.INSTANCE
    }
}
