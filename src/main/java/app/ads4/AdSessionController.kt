/*
 * Forwards every constructor dependency except listener unchanged to BaseAdController and keeps
 * listener as a public read-only property; the class adds no behavior of its own.
 */
package app.ads4

internal class AdSessionController(
    val listener: ShowListener2,
    appStoreManager: AdServices,
    networkMonitor: NetworkMonitor2,
    rewardsManager: RewardManager,
    configProvider: ValueAdapter,
    ad: AdDescriptor,
    ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    mainDispatcher: kotlinx.coroutines.MainCoroutineDispatcher
) : BaseAdController(
    appStoreManager = appStoreManager,
    networkMonitor = networkMonitor,
    rewardsManager = rewardsManager,
    configProvider = configProvider,
    ad = ad,
    ioDispatcher = ioDispatcher,
    mainDispatcher = mainDispatcher
)
