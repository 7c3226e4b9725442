package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the app runs its work on; injected so that tests can replace them. */
interface AppCoroutineDispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
}
