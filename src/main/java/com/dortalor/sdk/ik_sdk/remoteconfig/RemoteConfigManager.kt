package com.dortalor.sdk.ik_sdk.remoteconfig

import android.content.Context
import app.listener.DataCallback
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.google.android.gms.tasks.Task
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads5.EmptyAdLoadListener
import com.dortalor.sdk.ik_sdk.db.IConfigRepo
import com.dortalor.sdk.firebase_common.config.RemoteConfigSaveCoroutine
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fetches Firebase Remote Config once per process, saves the values (JSON in the SDK's
 * preferences, "ik_remote_config_data"; the ad configs in the SDK's database) and hands them to the app's callbacks as
 * IKRemoteConfigValue by key. A callback that asks before the fetch ends is answered when it ends.
 * The listeners of AppConfigHolder.listeners hear the end of each fetch, the start's and each
 * refresh's (RemoteConfigFetchCoroutine).
 */
object RemoteConfigManager {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mCoroutineScope: CoroutineScope get() = scope
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    val configValues = LinkedHashMap<String, IKRemoteConfigValue>()

    // The loaders' names for the one Firebase instance, the SDK's repository and the log
    // (AppConfigHolder holds them).
    val config: Lazy<FirebaseRemoteConfig?> get() = AppConfigHolder.remoteConfig
    val firebaseConfig: Lazy<FirebaseRemoteConfig?> get() = AppConfigHolder.remoteConfig
    val remoteConfigLazy: Lazy<FirebaseRemoteConfig?> get() = AppConfigHolder.remoteConfig
    val mFireBaseRemoteConfig: FirebaseRemoteConfig? get() = remoteConfig
    val remoteConfigManager: FirebaseRemoteConfig? get() = remoteConfig
    val repository: Lazy<IConfigRepo?> get() = AppConfigHolder.repository
    val repositoryLazy: Lazy<IConfigRepo?> get() = AppConfigHolder.repository
    val repositoryState: Lazy<IConfigRepo?> get() = AppConfigHolder.repository
    val ikSdkDBManager: IConfigRepo? get() = AppConfigHolder.repository.value
    val remoteConfigRepository: IConfigRepo? get() = AppConfigHolder.repository.value
    val remoteConfigValues: LinkedHashMap<String, IKRemoteConfigValue> get() = configValues
    val remoteConfigMap: LinkedHashMap<String, IKRemoteConfigValue> get() = configValues

    fun log(tag: String, message: () -> Any?) = AdLogger.debug(tag, message)
    fun showLog(tag: String, message: () -> Any?) = log(tag, message)
    fun showConfigLog(tag: String, message: () -> Any?) = log(tag, message)
    fun logFunction(tag: String, message: () -> Any?) = log(tag, message)
    fun logDefaults(tag: String, message: () -> Any?) = log(tag, message)
    fun report(tag: String, message: () -> Any?) = log(tag, message)
    fun record(tag: String, message: () -> Any?) = log(tag, message)

    /** Callbacks waiting for the running fetch. */
    private val waiting = ArrayList<DataCallback>()
    private var state = State.IDLE
    private var updateListenerAdded = false

    private enum class State { IDLE, FETCHING, DONE, FAILED }

    /**
     * The listeners that hear the end of each fetch (AppConfigHolder.listeners adds and removes them);
     * the first is the SDK's own, RemoteConfigCallback, which saves what each fetch brought
     * (FetchCompleteHandler).
     */
    val listeners = CopyOnWriteArrayList<IKFirebaseRemoteConfigListener>(listOf(RemoteConfigCallback()))

    /** True while [fetchFireBaseRemoteConfig] runs; [remoteCallback] is the callback that call was given. */
    @Volatile
    var onFetchConfig = false

    @Volatile
    var remoteCallback: DataCallback? = null

    /** A cached ad config is checked again at most this often (CacheConfigLoader). */
    private const val CACHE_CHECK_GAP_MS = 30_000L

    val configMap: Map<String, String>
        get() = synchronized(this) { configValues.mapValues { it.value.string.orEmpty() } }

    /**
     * Starts the fetch and, once, listens for real-time updates; [context] is taken for the
     * callers that pass it, the fetch needs none.
     */
    fun initialize(@Suppress("UNUSED_PARAMETER") context: Context? = null) {
        val addListener = synchronized(this) { !updateListenerAdded.also { updateListenerAdded = true } }
        if (addListener) remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener())
        fetchConfig()
        // The ad config cached by the last fetch may ask for the config to be fetched again.
        scope.launch { CacheConfigLoader(CACHE_CHECK_GAP_MS).run { invoke() } }
    }

    /** A real-time update: the loaders of its changed keys run through RemoteConfigUpdateHandler. */
    fun applyUpdate(update: ConfigUpdate) {
        scope.launch { RemoteConfigUpdateHandler(update)(this) }
    }

    /**
     * Sets how long a fetched config is kept before Firebase fetches again ([delayMs], in ms); nothing
     * is set where Firebase is not started.
     */
    fun updateDelay(delayMs: Long) {
        runCatching { remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = delayMs / 1000 }) }
    }

    /** Starts the fetch unless one is running or done; a failed fetch is tried again. */
    fun fetchConfig() {
        synchronized(this) {
            if (state == State.FETCHING || state == State.DONE) return
            state = State.FETCHING
        }
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { onFetchComplete(it) }
            .addOnFailureListener { onFetchFailure(it) }
    }

    /**
     * A fetch ended: its values are handed on, then each listener hears the task; a listener that
     * throws ends the round.
     */
    fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) onFetched() else onFailed(task)
        for (listener in listeners) {
            try {
                listener.onComplete(task)
            } catch (e: Exception) {
                break
            }
        }
    }

    /** A fetch failed: each listener hears the error, as in [onFetchComplete]. */
    fun onFetchFailure(error: Exception) {
        for (listener in listeners) {
            try {
                listener.onError(error)
            } catch (e: Exception) {
                break
            }
        }
    }

    private fun onFetched() {
        val callbacks: List<DataCallback>
        val values: HashMap<String?, Any?>
        synchronized(this) {
            configValues.clear()
            remoteConfig.getAll().forEach { (key, value) -> configValues[key] = IKRemoteConfigValue(value) }
            state = State.DONE
            values = HashMap(configValues)
            callbacks = ArrayList(waiting)
            waiting.clear()
        }
        AdLogger.debug("RemoteConfig") { "fetched ${values.size} values" }
        callbacks.forEach { it.onSuccess(HashMap(values)) }
    }

    /** The data version of the fetched config ("remote_version") into the preferences and analytics. */
    suspend fun validateDataVersion() {
        RemoteVersionSyncTask()()
    }

    /** The fetched values as JSON into the SDK's preferences ("ik_remote_config_data"). */
    suspend fun saveDataRemoteConfig() {
        RemoteConfigSaveCoroutine(this).execute()
    }

    /**
     * The SDK's configs among the values go into its database (RemoteConfigRepository) and
     * preferences through RemoteConfigFetcher, each through its loader, which reads the fetched
     * instance and skips a missing key; then the saved interstitial config's waterfall loads (the
     * networks it lists, Tormera and FairBid, start on the way). [callback] hears a failed fetch
     * while this runs (RemoteConfigCallback).
     */
    suspend fun fetchFireBaseRemoteConfig(callback: DataCallback?) {
        remoteCallback = callback
        coroutineScope { RemoteConfigFetcher(null).fetch(this) }
        AdManager.loadWaterfall(EmptyAdLoadListener())
    }

    private fun onFailed(task: Task<*>) {
        val callbacks: List<DataCallback>
        synchronized(this) {
            state = State.FAILED
            callbacks = ArrayList(waiting)
            waiting.clear()
        }
        AdLogger.debug("RemoteConfig") { "fetch failed: ${task.exception?.message}" }
        scope.launch { callbacks.forEach { TaskFailureNotifier(it, task)() } }
    }

    /**
     * Hands the values to [callback]: at once when they are in, else when the fetch ends (a
     * fetch is started if none ran or the last one failed).
     */
    fun getRemoteConfig(callback: DataCallback) {
        val values = synchronized(this) {
            if (state == State.DONE) HashMap<String?, Any?>(configValues) else {
                waiting.add(callback)
                null
            }
        }
        if (values != null) callback.onSuccess(values) else fetchConfig()
    }

    fun removeCallback(callback: DataCallback) {
        synchronized(this) { waiting.remove(callback) }
    }
}
