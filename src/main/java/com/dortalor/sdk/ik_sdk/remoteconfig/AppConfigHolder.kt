package com.dortalor.sdk.ik_sdk.remoteconfig

import app.analytics.RemoteConfigListeners
import com.dortalor.sdk.ik_sdk.db.IConfigRepo
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * What the remote-config loaders read: the one Firebase Remote Config instance of
 * RemoteConfigManager, the SDK's config repository (present once its database is open), the
 * loaders' time stamps, and their log. The instance and the repository each stand under the
 * several names the loaders use.
 */
object AppConfigHolder {
    val remoteConfig: Lazy<FirebaseRemoteConfig?> = lazy { RemoteConfigManager.remoteConfig }

    val firebaseConfig: Lazy<FirebaseRemoteConfig?>
        get() = remoteConfig

    val config: FirebaseRemoteConfig?
        get() = remoteConfig.value

    fun getConfigFb(): FirebaseRemoteConfig? = remoteConfig.value

    @JvmName("remoteConfigInstance")
    fun getRemoteConfig(): FirebaseRemoteConfig? = remoteConfig.value

    /** The repository, or null while the SDK's database is not open. */
    val repository: Lazy<IConfigRepo?> = object : Lazy<IConfigRepo?> {
        override val value: IConfigRepo?
            get() = RemoteConfigRepository.takeIf { it.dao() != null }

        override fun isInitialized(): Boolean = true
    }

    val remoteConfigRepository: Lazy<IConfigRepo?>
        get() = repository

    val remoteRepository: Lazy<IConfigRepo?>
        get() = repository

    @JvmName("repositoryInstance")
    fun getRepository(): IConfigRepo? = repository.value

    /** When the config was last fetched for the loaders, and when the app config was last read. */
    @Volatile
    var lastFetchTime: Long = 0L

    @Volatile
    var lastConfigTime: Long = 0L

    /** Adds and removes the listeners that hear each fetch's end, and fetches again (refresh). */
    internal val listeners = RemoteConfigListeners()

    /** When the cache config was last saved, and whether the cached values may still be used. */
    @Volatile
    var savedTime: Long = 0L

    @Volatile
    var cacheValid: Boolean = true

    /** The values of the last fetch, by key, as the app's callbacks receive them. */
    fun getResultInit(): HashMap<String?, Any?> = synchronized(RemoteConfigManager) {
        HashMap<String?, Any?>(RemoteConfigManager.configValues)
    }

    fun log(tag: String, message: () -> Any?) = AdLogger.debug(tag, message)

    fun logD(tag: String, message: () -> Any?) = log(tag, message)

    fun logDefault(tag: String, message: () -> Any?) = log(tag, message)

    fun addDefault(tag: String, message: () -> Any?) = log(tag, message)

    fun setDefault(tag: String, message: () -> Any?) = log(tag, message)

    fun register(tag: String, message: () -> Any?) = log(tag, message)
}
