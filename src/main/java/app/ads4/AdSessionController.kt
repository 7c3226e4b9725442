package app.ads4

/**
 * Adds only listener; every other dependency is passed to BaseAdController unchanged, matched by
 * parameter name.
 */
internal class AdSessionController(
    val listener: ShowListener2,
    appStoreManager: AdServices,
    networkMonitor: NetworkMonitor2,
    rewardsManager: RewardManager,
    configProvider: ValueAdapter,
    ad: AdvertisingSession,
    ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    mainDispatcher: vm.q1_2
) : BaseAdController(
    appStoreManager = appStoreManager,
    networkMonitor = networkMonitor,
    rewardsManager = rewardsManager,
    configProvider = configProvider,
    ad = ad,
    ioDispatcher = ioDispatcher,
    mainDispatcher = mainDispatcher
)
