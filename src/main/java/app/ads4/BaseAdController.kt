/*
 * Abstract base that holds the shared services, dispatchers and ad descriptor subclass controllers
 * receive through its constructor; it declares no behaviour of its own.
 */
package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

internal abstract class BaseAdController(
    val appStoreManager: AdServices,
    val networkMonitor: NetworkMonitor2,
    val rewardsManager: RewardManager,
    val configProvider: ValueAdapter,
    val ad: AdDescriptor,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: MainCoroutineDispatcher,
)
