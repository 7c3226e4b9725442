package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A player of an ad's media: its log, the dispatcher its UI callbacks run on and the scope of its
 * jobs.
 */
interface AdPlayer {
    val listener: Logger2
    val mainDispatcher: CoroutineDispatcher
    val scope: CoroutineScope
}
