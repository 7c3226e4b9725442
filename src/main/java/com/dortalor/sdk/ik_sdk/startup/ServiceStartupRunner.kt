package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope

class ServiceStartupRunner {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs the resume-ad flow on the shared ActivityState instance.
        ActivityState.runResumeAdFlow()
    }
}
