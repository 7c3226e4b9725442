package com.dortalor.android.firebase_sdk

import com.google.android.gms.tasks.Task

/**
 * Hears the outcome of a Firebase Remote Config fetch: the finished task, or the error that ended it.
 */
interface IKFirebaseRemoteConfigListener {
    fun onComplete(value: Task<*>)

    fun onError(error: Exception)
}
