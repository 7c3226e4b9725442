package app.ads4

/**
 * Registered in SdkRegistry under id, which AdActivity receives as an intent extra
 * (AD_ACTIVITY_ID_INTENT_KEY). The repository is the SDK's analytic events' tracker.
 */
internal data class AdActivityCommunication(
    val ad: AdDescriptor,
    val listener: ShowListener2,
    val repository: AdEventTracker,
    val appStoreManager: AdServices,
    val networkMonitor: NetworkMonitor2,
    val configProvider: ValueAdapter,
    val rewardsManager: RewardStorage,
    val imageLoader: AssetLoader,
    val id: String,
)
