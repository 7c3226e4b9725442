/*
 * Checks that UserIdSetter.setAdjustId hands an id on to IronSource's user id only once: a blank
 * id is ignored, and after the first non-blank id a later one leaves the stored value unchanged.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserIdSetterTest {
    @Test
    fun adjustIdIsHandedOnOnceAndABlankIdNever() {
        val app = RuntimeEnvironment.getApplication()
        // With Dispatchers.Unconfined, work launched in this scope starts at once in the calling
        // thread, before the assertions.
        val scope = CoroutineScope(Dispatchers.Unconfined)

        UserIdSetter.setAdjustId(scope, app, " ")
        assertNull(IronSource.userId)

        UserIdSetter.setAdjustId(scope, app, "adid-1")
        UserIdSetter.setAdjustId(scope, app, "adid-2")
        assertEquals("adid-1", IronSource.userId)
    }
}
