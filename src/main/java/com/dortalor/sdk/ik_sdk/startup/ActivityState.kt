/*
 * Keeps the app's activities in a map keyed by class name and decides whether to show a resume ad
 * when the app comes to the foreground. Activities are added and the map is pruned inside
 * coroutines on a scope built on the main dispatcher. runResumeAdFlow runs a chain of early-return
 * checks, each logged through FuncUtils.postFunc: the logging flag, whether an ad is showing, a
 * live activity, excluded screens and full-screen ads. Only when every check passes does it give
 * the first live activity to showResumeAd, which sets resumeAdShowing before handing off to
 * AdBootstrapper.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import android.app.Application
import app.ads.LoggingFlags
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import coroutine.CoroutineSupport
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tracks activities, registered lifecycle callbacks and resume-ad state.
 */
internal object ActivityState {
    /**
     * Holds at most one entry per activity class, and insertion order picks the activity that
     * runResumeAdFlow uses. A new instance of a class already present is not stored until the old
     * one is pruned. For example, instance A of a class is stored, A is destroyed and B is
     * created: containsKey is true, so B is skipped and A is removed. The next registration, such
     * as from onActivityResumed, stores B.
     */
    val activities: LinkedHashMap<String, Activity> = LinkedHashMap()
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Set to true by showResumeAd before it hands off to AdBootstrapper; while it is true, later
     * calls to showResumeAd return early.
     */
    var resumeAdShowing: Boolean = false

    var appOpenAd: AppOpenAd? = null
    var interstitialAd: InterstitialAd? = null

    val pendingCallbacks = ArrayList<Any>()
    var networkType: SDKNetworkType = SDKNetworkType.TypeOther
    var canShowAds: Boolean = true
    val listeners: java.util.ArrayList<Any> = java.util.ArrayList()
    val lifecycleCallbacks = ArrayList<Application.ActivityLifecycleCallbacks>()
    internal val loadingAds = AtomicBoolean(false)

    fun registerActivity(activity: Activity) {
        // Any Throwable raised while inserting or pruning is swallowed, so registration never
        // fails the lifecycle callback that called it.
        scope.launch(CoroutineSupport.launchContext()) {
            try {
                if (!activities.containsKey(activity.javaClass.name)) {
                    activities[activity.javaClass.name] = activity
                }
                // Pruning runs after insertion, so an activity that is already finishing is
                // removed again straight away, for example one registered from onActivityPaused
                // while finishing.
                activities.entries.removeIf { entry ->
                    ActivityRegistrar.isActivityGone(entry)
                }
            } catch (e: Throwable) {
            }
        }
    }

    suspend fun runResumeAdFlow() {
        FuncUtils.postFunc("onAppForeground", { "start run" })
        if (!LoggingFlags.enabled) {
            FuncUtils.postFunc("onAppForeground", { "enableShowAds=${LoggingFlags.enabled}" })
            return
        }
        if (AdShowingState.isShowing) {
            FuncUtils.postFunc("onAppForeground", { "onHandleFirstAd running1" })
            return
        }

        FuncUtils.postFunc("onAppForeground", { "start check" })

        // Reads activity state on the main dispatcher and takes the first entry, in insertion
        // order, that is neither destroyed nor finishing; a null result from filterActivities also
        // gives null here.
        val form: Activity? = withContext(Dispatchers.Main) {
            filterActivities { entry ->
                entry.value?.let { !it.isDestroyed && !it.isFinishing } == true
            }?.values?.firstOrNull()
        }

        // Checked again because the state may have changed while suspended on the main
        // dispatcher.
        if (AdShowingState.isShowing) {
            FuncUtils.postFunc("onAppForeground", { "onHandleFirstAd running2" })
            return
        }

        if (form == null) {
            FuncUtils.postFunc("sdkLifecycle", { "no activity found" })
            return
        }

        // The activity can start finishing after the main-dispatcher read, so its state is read
        // again before the remaining checks.
        val isNotValid = withContext(Dispatchers.Default) {
            form.isFinishing || form.isDestroyed
        }
        if (isNotValid) {
            FuncUtils.postFunc("onAppForeground", { "activity show resume ads not valid:$form" })
            return
        }
        // No resume ad over a screen that the SDK's excluded activity names match.
        if (ExcludedActivityChecker.isExcludedActivityShowing()) {
            FuncUtils.postFunc("onAppForeground", { "excluded activity showing" })
            return
        }
        // No resume ad over a full-screen ad (a format's ad showing, or one of the SDK's ad screens in front).
        if (isFullScreenAdShowing { message -> FuncUtils.postFunc("onAppForeground", { message }) }) return

        showResumeAd(form)
    }

    /**
     * Shows the resume ad (adUnitId = "inapp") unless one is already in progress.
     */
    private suspend fun showResumeAd(activity: Activity) {
        FuncUtils.postFunc("showResumeAd", { "start run" })

        if (resumeAdShowing) {
            FuncUtils.postFuncDelayed("showResumeAd", { "is loading ads -> block show" })
            return
        }

        resumeAdShowing = true
        FuncUtils.postFunc("showResumeAd", { "start showing" })

        val adUnitId = "inapp"
        adUnitId.isBlank()

        AdBootstrapper.showAd(activity, adUnitId, AdCallbackListener())
    }

    /**
     * Returns a new map holding only the matching entries, in the same order, so callers work on a
     * snapshot and not the live map; any Exception while iterating gives null.
     */
    fun filterActivities(predicate: (Map.Entry<String, Activity?>) -> Boolean): LinkedHashMap<String, Activity?>? {
        return try {
            LinkedHashMap<String, Activity?>().apply {
                activities.entries.forEach { entry ->
                    if (predicate(entry)) put(entry.key, entry.value)
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
