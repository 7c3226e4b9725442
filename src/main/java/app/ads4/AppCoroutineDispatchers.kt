package app.ads4

import kotlinx.coroutines.CoroutineDispatcher

/** A Tormera part that runs its work on the main thread's dispatcher. */
internal interface AppCoroutineDispatchers {
    val mainDispatcher: CoroutineDispatcher
}

/** A Tormera part that logs through its own logger. */
internal interface Coroutines {
    val logger: Logger2
}
