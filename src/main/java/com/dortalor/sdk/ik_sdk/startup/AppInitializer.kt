package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import com.dortalor.sdk.ik_sdk.billing.BillingHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AppInitializer(private val application: Application) {

    /**
     * Only the Main task's job is returned. The seven IO tasks are launched in the same scope, but
     * their jobs are not kept, so callers cannot join or cancel them one by one.
     */
    suspend fun start(scope: CoroutineScope): Job {
        scope.launchOnDispatcher(Dispatchers.IO) {
            ShowTimeoutDispatch(application).execute()
        }

        scope.launchOnDispatcher(Dispatchers.IO) {
            DataHolderInitializer.run()
        }

        scope.launchOnDispatcher(Dispatchers.IO) {
            ConfigInitTask(application).execute()
        }

        scope.launchOnDispatcher(Dispatchers.IO) {
            AdInitTask(application).execute()
        }

        scope.launchOnDispatcher(Dispatchers.IO) {
            RewardedFullScreenCallback(application).execute()
        }

        scope.launchOnDispatcher(Dispatchers.IO) {
            PlayerInitTask(application).execute()
        }

        // The house ads' store and server URL.
        scope.launchOnDispatcher(Dispatchers.IO) {
            DortaLorAdControllerInitializer.init(application)
        }

        // Billing connects to the store once; its owned purchases decide whether ads are removed.
        scope.launchOnDispatcher(Dispatchers.Main) {
            BillingHolder.core.initBilling(application, null)
        }

        // The SDK's lifecycle callbacks (the process observer and the activity tracker), registered
        // once with the process's start, on the main thread before the first activity is created.
        scope.launchOnDispatcher(Dispatchers.Main.immediate) {
            ActivityLifecycleRegistrar.register(application)
        }

        // The log companion's connection: bound only where the companion app is installed.
        scope.launchOnDispatcher(Dispatchers.Main) {
            ConnectServiceBinder(application).run()
        }

        // The last task runs on the main thread
        return scope.launchOnDispatcher(Dispatchers.Main) {
            RewardedAdManager(application).execute()
        }
    }
}
