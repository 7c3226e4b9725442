/*
 * Each invoke builds a UserTrackerServiceImpl from LambdaGroup(17) and the shared user tracker
 * held by UserTrackerServices.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl
import lambdas.LambdaGroup

internal object UserTrackerServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        UserTrackerServiceImpl(LambdaGroup(17), UserTrackerServices.userTracker.value)
}
