/*
 * Checks MultiLanguages on the Robolectric application: a chosen locale is applied to the app's
 * resources and to contexts passed through attach, a repeated choice reports no change, and with
 * no choice attach returns the very context it was given.
 */
package com.dortalor.global.language

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiLanguagesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun chosenLanguageIsSavedAppliedAndAttachedToNewContexts() {
        // Returns true here because the language differs from the current one.
        assertTrue(MultiLanguages.setAppLanguage(app, Locale("vi")))

        assertEquals("vi", app.resources.configuration.locales[0].language)
        // attach returns a nullable context, so !! fails the test if nothing comes back.
        val attached = MultiLanguages.attach(app.baseContext)!!
        assertEquals("vi", attached.resources.configuration.locales[0].language)
        // Choosing the same language again changes nothing.
        assertFalse(MultiLanguages.setAppLanguage(app, Locale("vi")))
    }

    @Test
    fun withoutAChoiceTheBaseContextIsKept() {
        // assertSame checks identity, not equality, so a wrapper around the same base context
        // would fail.
        assertSame(app.baseContext, MultiLanguages.attach(app.baseContext))
    }
}
