/*
 * Launches a coroutine in scope that constructs a PlayerConfig, and returns its Job.
 */
package com.dortalor.sdk.ik_sdk.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchAdLoader(scope: CoroutineScope): Job =
    scope.launch { PlayerConfig() }
