package com.dortalor.sdk.ik_sdk.startup

import app.ads.LoggingFlags
import kotlinx.coroutines.CoroutineScope

class ServiceStartupRunner {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The ads switch (enableShowAds) that the resume-ad flow reads: on unless premium or remove-ads.
        LoggingFlags.enabled = ConsentGate.run()
        // Runs the resume-ad flow on the shared ActivityState instance.
        ActivityState.runResumeAdFlow()
    }
}
