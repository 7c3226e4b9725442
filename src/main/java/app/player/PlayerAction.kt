package app.player

/** The one-off events the player screen gets from its view model: ads, the mini player, the sleep timer dialog. */
interface PlayerAction
