/*
 * Fills the whole screen with a Surface that uses the p_2.d colour and holds the browser screen
 * for the given activity. The class can be passed wherever a no-argument composable lambda is
 * expected.
 */
package io.tormera.sdk.open.ads

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.graphics.p_2

class AdBrowserComposable(
    val activity: BrowserActivity,
) : Lambda<Unit>(2), @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = p_2.d,
            content = BrowserScreenComposable(activity = activity),
        )
    }
}
