/*
 * Runs FcmTokenInitLambda through runInScope with the application context; ActivityState is
 * touched first so its initialization comes before that lambda runs.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import android.app.Application
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import com.dortalor.sdk.ik_sdk.startup.FcmTokenInitLambda
import scope.runInScope

open class InitRemoteDataTask(private val application: Application) {
    open suspend fun invoke() {
        // Touches the object so it is initialized first
        ActivityState
        
        runInScope(FcmTokenInitLambda(application.applicationContext))
    }
}
