package app.player

/** The one-off events the player screen gets from its view model: ads, the mini player, the sleep timer dialog. */
interface PlayerAction {
    companion object {
        // Read on use: the actions are classes that implement this interface, so they are not
        // created while it is being initialized. Each type has one instance and compares by type.
        val ShowBanner: PlayerAction get() = app.player.ShowBanner.INSTANCE
        val HideBanner: PlayerAction get() = app.player.HideBanner.INSTANCE
        val CloseMiniPlayer: PlayerAction get() = app.player.CloseMiniPlayer.INSTANCE
        val OpenMiniPlayer: PlayerAction get() = app.player.OpenMiniPlayer.INSTANCE
        val OpenSleepTimerDialog: PlayerAction get() = app.player.OpenSleepTimerDialog.INSTANCE
    }
}
