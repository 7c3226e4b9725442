package app.ads4

import android.content.Context
import core.ManifestService
import core.ManifestSynchronizer
import errors.toSdkError
import io.tormera.sdk.BaseSdkException
import io.tormera.sdk.InitTrigger
import io.tormera.sdk.SdkException
import io.tormera.sdk.SdkException2
import io.tormera.sdk.StorageKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timing.Clock
import tracking.track
import java.net.MalformedURLException
import java.util.Date

internal class ManifestSyncer(
    val context: Context,
    val fetcher: ManifestService,
    val repository: Repository, // The hub for reading/writing data
    val generalStorage: PreferenceStore,
    val manifestStorage: PreferenceStore,
    val manifestRegistry: ManifestSynchronizer,
    val bannerStorage: PreferenceStore,
    val adStore: CacheCleaner,
    val adReporter: AdReporter,
    val assetLoader: AdLoader3,
    val logger: LogConfig,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Initialises the ad data. With a cached manifest its ads are processed right away and a fresh
     * manifest is fetched in the background; without one a manifest is fetched and saved first.
     */
    suspend fun initialise(onTimeout: () -> Unit) {
        var trigger: InitTrigger = InitTrigger.SYNCHRONOUS_INITIALISATION
        val currentManifest = (manifestStorage.read(StorageKey.MANIFEST_STORAGE_KEY) as ManifestConfig?)?.manifest

        if (currentManifest != null) {
            // Completed rewards are moved into the database before the cached manifest is
            // processed.
            preloadAssets()

            var currentCheckFailure: Exception? = null
            try {
                processManifest(currentManifest)
                recordSyncSuccess(trigger)
            } catch (ex: Exception) {
                currentCheckFailure = ex
                val error = ex.toSdkError()
                repository.tracker().track(
                    AnalyticEventMeta(
                        "manifest_data_sync_failed",
                        hashMapOf(
                            "trigger" to trigger.lowerCaseName,
                            "reason" to error.type.displayName,
                            "detailed_reason" to error.message
                        )
                    )
                )
            }

            // Refresh the manifest in the background while the cached one is already in use
            CoroutineScope(ioDispatcher).launch {
                try {
                    // This reassignment runs inside the coroutine, after the outer sync has
                    // already tracked its result, so only the background fetch and save events are
                    // labelled as background.
                    trigger = InitTrigger.ASYNCHRONOUS_INITIALISATION
                    val newManifest = fetchManifest(trigger)
                    saveManifest(currentManifest, newManifest, trigger)
                } catch (ex: Exception) {
                    val error = ex.toSdkError()
                    repository.tracker().track(
                        AnalyticEventMeta(
                            "manifest_data_sync_failed",
                            hashMapOf(
                                "trigger" to trigger.lowerCaseName,
                                "reason" to error.type.displayName,
                                "detailed_reason" to error.message
                            )
                        )
                    )
                } finally {
                    // onTimeout runs once the background fetch finishes, whether it succeeded or
                    // failed, not when initialise returns.
                    onTimeout()
                }
            }

            // A failure of the cached manifest is rethrown only after the background refresh has
            // been launched, so a fresh manifest is still fetched even when the cached one cannot
            // be processed.
            if (currentCheckFailure != null) {
                throw currentCheckFailure
            }

        } else {
            try {
                val manifest = fetchManifest(trigger)
                saveManifest(null, manifest, trigger)
            } catch (ex: SdkException) {
                repository.tracker().track(
                    AnalyticEventMeta(
                        "manifest_fetch_failed",
                        hashMapOf(
                            "trigger" to trigger.lowerCaseName,
                            "reason" to ex.errorType.label,
                            "detailed_reason" to ex.message
                        )
                    )
                )
                // Fetch failures and data failures are tracked under different events and both are
                // rethrown. onTimeout still runs in finally.
                throw ex
            } catch (ex: Exception) {
                val error = ex.toSdkError()
                repository.tracker().track(
                    AnalyticEventMeta(
                        "manifest_data_sync_failed",
                        hashMapOf(
                            "trigger" to trigger.lowerCaseName,
                            "reason" to error.type.displayName,
                            "detailed_reason" to error.message
                        )
                    )
                )
                throw ex
            } finally {
                onTimeout()
            }
        }
    }

    /**
     * Clears the current ad cache by removing all ads, including **completed rewards ready to be replayed**!
     */
    suspend fun refreshAds() {
        val rewards = repository.getAdvertising().loadRewards()
        rewards.joinToString { it.id }

        // Rewards are read before dispatchAll, so removeRewards gets the list from before the
        // clear.
        repository.dispatchAll()
        adStore.removeRewards(rewards)
    }

    /**
     * Fetches a fresh manifest and saves it, reporting any failure before rethrowing it.
     */
    suspend fun syncManifest(trigger: InitTrigger) {
        try {
            // With no stored manifest, null is passed on, so no test-mode clear can happen.
            val currentManifest = manifestStorage.read(StorageKey.MANIFEST_STORAGE_KEY) as ManifestConfig?
            val manifest = currentManifest?.manifest

            val newManifest = fetchManifest(trigger)
            saveManifest(currentManifest = manifest, manifest = newManifest, trigger)
        } catch (ex : Exception) {
            // An SdkException comes from fetchManifest and is reported as a fetch failure.
            // Anything else arises while saving or processing and is reported as a data sync
            // failure. Both are rethrown.
            when(ex) {
                is SdkException -> {
                    repository.tracker().track(
                        AnalyticEventMeta(
                            "manifest_fetch_failed",
                            hashMapOf(
                                "trigger" to trigger.lowerCaseName,
                                "reason" to ex.errorType.label,
                                "detailed_reason" to ex.message
                            )
                        )
                    )
                }
                else -> {
                    val casted = ex.toSdkError()
                    repository.tracker().track(
                        AnalyticEventMeta(
                            "manifest_data_sync_failed",
                            hashMapOf(
                                "trigger" to trigger.lowerCaseName,
                                "reason" to casted.type.displayName,
                                "detailed_reason" to casted.message
                            )
                        )
                    )
                }
            }

            throw ex
        }
    }

    /**
     * Applies the provided manifest, processes its ads and caches it together with its expiry date.
     */
    suspend fun saveManifest(currentManifest: ManifestDTO?, manifest: ManifestDTO, trigger: InitTrigger) {
        // The registry takes the new manifest before processing. If processManifest throws, the
        // registry keeps it, but storage is not written and no sync success is recorded.
        manifestRegistry.manifest = manifest

        // Ads are cleared only when leaving test mode: the cached manifest had it enabled and the
        // new one does not. A null meta on the new manifest counts as disabled. Entering or
        // staying in test mode clears nothing.
        if (currentManifest?.meta?.testModeEnabled == true && manifest.meta?.testModeEnabled != true) {
            refreshAds()
        }

        processManifest(manifest)

        // The ttl is in seconds and defaults to one hour. ttl 600 gives validUntil = now + 600000
        // ms. Multiplying by 1000L keeps the product a Long.
        val ttl = manifest.meta?.ttl ?: (60 * 60)
        val validUntil = Date(Clock.now() + ttl * 1000L)
        val manifestConfig = ManifestConfig(manifest = manifest, expireAt = validUntil)
        manifestStorage.write(StorageKey.MANIFEST_STORAGE_KEY, manifestConfig)

        // Reset header banner clicks in storage
        bannerStorage.write(StorageKey.BANNER_STORAGE_KEY, BannerClickUsage(clickedOfflineBannerIds = arrayListOf()))

        recordSyncSuccess(trigger)
    }

    /**
     * Processes a manifest by:
     * 1. Building the ads it lists, up to the configured maximum.
     * 2. Loading their assets and failing if none could be loaded.
     * 3. Saving the results and marking cached ads that are no longer listed as outdated.
     * 4. Cleaning up the asset cache.
     */
    suspend fun processManifest(manifest: ManifestDTO) {
        val cacheConfig = manifest.config.cache?.global

        // Ads with no uri at all are dropped. Each quality falls back to the others. With only low
        // present, high, medium and low all use the low uri.
        val ads = manifest.ads?.mapNotNull {
            val appConfig = manifest.config.ads?.global
            var platformConfig = it.config

            // Without a per-ad config, one is built from the manifest's platform config. Its
            // reward config may still be null, so the flags below default to false and the counts
            // to 0.
            if (platformConfig == null) {
                platformConfig = AdConfigDTO(config = appConfig)
            }

            val rewardConfig = platformConfig.config

            // Any type other than "video" yields no type (0); a video ad is type 1.
            Advertising(
                id = it.id,
                type = if (it.type == "video") 1 else 0,
                contentType = it.contentType ?: "",
                duration = it.duration ?: 0,
                source = AdvertisingSource(
                    high = it.uri?.high ?: it.uri?.med ?: it.uri?.low ?: return@mapNotNull null,
                    med = it.uri?.med ?: it.uri?.high ?: it.uri?.low ?: return@mapNotNull null,
                    low = it.uri?.low ?: it.uri?.high ?: it.uri?.med ?: return@mapNotNull null
                ),
                tracker = AdvertisingTracker(
                    impression = it.tracker?.impression ?: arrayListOf<String>(),
                    rewardClick = it.tracker?.rewardClick ?: arrayListOf<String>(),
                    rewardImpression = it.tracker?.rewardImpression ?: arrayListOf<String>(),
                    skip = it.tracker?.skip ?: arrayListOf<String>(),
                    adReward = it.tracker?.adReward ?: arrayListOf<String>(),
                    videoStart = it.tracker?.videoStart ?: arrayListOf<String>(),
                    video1stQuartile = it.tracker?.video1stQuartile ?: arrayListOf<String>(),
                    videoMidpoint = it.tracker?.videoMidpoint ?: arrayListOf<String>(),
                    video3rdQuartile = it.tracker?.video3rdQuartile ?: arrayListOf<String>(),
                    videoEnd = it.tracker?.videoEnd ?: arrayListOf<String>()
                ),
                config = AdvertisingConfig(
                    cpi = platformConfig.cpi,
                    skip = if (rewardConfig?.skipEnabled == true) {
                        Skip(rewardConfig.skipCountdown ?: 0, rewardConfig.skipDelay ?: 0)
                    } else { null },
                    prompt = Prompt(rewardConfig?.promptPlayback ?: false, rewardConfig?.promptDismiss ?: false),
                    audioMuted = rewardConfig?.audioMuted ?: false
                ),
                auction = AdvertisingAuction(
                    platform = it.auction?.platform ?: "",
                    bidCpm = it.auction?.bidCpm ?: 0,
                    bidCpi = it.auction?.bidCpi ?: 0.0
                ),
                targetApp = TargetApp(
                    storeId = it.targetApp.storeId,
                    storeName = it.targetApp.storeName ?: "",
                    iconUrl = it.targetApp.iconUrl
                ),
                campaignId = it.campaignId,
                isOutdated = false,
                asset = EmptyTrackerConfig.instance
            )
        } ?: emptyList()

        // maxAds caps the list, and a missing maxAds keeps every ad. With 5 ads, maxAds 3 keeps
        // the first 3 and maxAds 10 keeps all 5.
        val assetCap = minOf(cacheConfig?.maxAds ?: ads.size, ads.size)
        // toList copies the sublist so it no longer views ads.
        val processables = ads.subList(0, assetCap).toList()

        processables.joinToString(", ") { it.id }
        // This is read before saveRewards below, so it holds only ads from before this manifest.
        // That is what makes the outdated check meaningful.
        val cachedDescriptors = repository.getAdvertising().loadRewards()
        cachedDescriptors.joinToString(", ") { it.id }

        // Load the assets of the new ads
        val loadResult = assetLoader.collectResults(ads = processables)
        // Only results whose asset is a TextValue count as loaded.
        val assetableItems = loadResult.filter { it.asset is TextValue }

        // The lambda throws SdkException2 itself, so check's IllegalStateException is never built.
        // On this path nothing is enqueued or saved, and the old ads stay untouched.
        check(assetableItems.isNotEmpty()) { throw SdkException2(SdkException2.ErrorType.ASSETS_FAILED_TO_LOAD, "No assets loaded") }

        // All processed ads are enqueued, including those whose assets failed to load.
        adReporter.enqueueAds(ads = processables)

        // Store the load results of the new ads
        repository.getAdvertising().saveRewards(loadResult)

        // Find all items from before the fetch that are now missing from the new list.
        val adsToMarkAsOutdated = cachedDescriptors.filter { oldItem ->
            // An item is obsolete if the new list has no entry with the same ID.
            processables.none { newItem -> newItem.id == oldItem.id }
        }
        adsToMarkAsOutdated.joinToString(", ") { it.id }

        if (adsToMarkAsOutdated.isNotEmpty()) {
            // Mark these descriptors as outdated and save them back to the repository.
            adsToMarkAsOutdated.forEach { item -> item.isOutdated = true }
            // Only the outdated items are saved a second time, now flagged.
            repository.getAdvertising().saveRewards(adsToMarkAsOutdated)
        }

        // Run cleanup
        adStore.cleanAppSheetCache()
    }

    /**
     * Fetches the manifest and maps any failure to an [SdkException].
     */
    suspend fun fetchManifest(trigger: InitTrigger): ManifestDTO {
       // MalformedURLException maps to MALFORMED_URL and any other unexpected failure to
       // INTERNAL_NETWORK_ERROR. An SdkException thrown from one catch clause is not caught by the
       // later ones.
       val manifest = try {
            fetcher.manifest(context)
        } catch (ex: MalformedURLException) {
            throw SdkException(SdkException.ErrorType.MALFORMED_URL, ex.message)
        } catch (ex: BaseSdkException) {
            // This when has no else, so every BaseSdkException subtype needs a branch here.
            throw when (ex) {
                is BaseSdkException.GenericException -> SdkException(SdkException.ErrorType.INTERNAL_NETWORK_ERROR, ex.message)
                is BaseSdkException.EnumReasonException -> SdkException(SdkException.ErrorType.RESPONSE_SERIALIZATION, ex.message)
                is BaseSdkException.ConfigException -> SdkException(
                    when (ex.message) {
                        "409" -> SdkException.ErrorType.API_KEY_MISMATCH
                        else -> SdkException.ErrorType.UNACCEPTABLE_STATUS_CODE
                    }, ex.message
                )
            }
        } catch (ex: Exception) {
            throw SdkException(SdkException.ErrorType.INTERNAL_NETWORK_ERROR, ex.message)
        }

       // Success is tracked only after loadManifest returned without throwing.
       repository.tracker().track(
           AnalyticEventMeta(
               "manifest_fetch_success",
               hashMapOf("trigger" to trigger.lowerCaseName)
           )
       )

       return manifest
    }

    /**
     * Stores the completed rewards awaiting claim in the database and removes their cached files.
     */
    suspend fun preloadAssets() {
        // Get all items currently ready to be displayed.
        val completedItems = repository.getAdvertising().loadCompletedRewards()
        completedItems.joinToString(", ") { it.id }

        // Returning early avoids an insert call with no rows.
        if (completedItems.isEmpty()) {
            return
        }

        repository.getAdvertising().database.insert(
            *completedItems.map { item -> com.bumptech.glide.d_2.f(item) }.toTypedArray()
        )

        // Cached files are removed only after the rows are inserted.
        adStore.removeRewards(rewards = completedItems)
    }

    /**
     * Records a successful manifest data synchronization by updating the timestamp
     * in the general storage and tracking the event.
     */
    fun recordSyncSuccess(trigger: InitTrigger) {
        // When no sync time is stored, previousSync equals now and the elapsed time is
        // reported as "0". A last sync at 1000000 ms and now at 1060000 ms reports "60000".
        val storageData = generalStorage.read(StorageKey.GENERAL_STORAGE_KEY) as GeneralStorageData? ?: GeneralStorageData()
        val currentTime = System.currentTimeMillis()
        val previousSync = storageData.timestampSinceLastSuccessfulManifestDataSync ?: currentTime

        repository.tracker().track(
            AnalyticEventMeta(
                "manifest_data_sync_success",
                hashMapOf(
                    "trigger" to trigger.lowerCaseName,
                    "time_since_last_change" to (currentTime - previousSync).toString()
                )
            )
        )

        // Update the timestamp in storage
        storageData.timestampSinceLastSuccessfulManifestDataSync = currentTime
        // The timestamp is written after tracking, so the event measures the gap to the previous
        // sync.
        generalStorage.write(StorageKey.GENERAL_STORAGE_KEY, storageData)
    }
}
