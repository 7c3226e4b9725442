package app.tags

import android.content.Context

/**
 * The context that an image request is made in, which keys and loaders read.
 */
class PlayingState(val context: Context)
