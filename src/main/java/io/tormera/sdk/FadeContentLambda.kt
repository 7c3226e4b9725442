/*
 * Three-argument composable lambda that renders CoroutineBuilders.Controls for the stored view
 * model and padding.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import core.CoroutineBuilders
import app.ads4.CutoutPadding
import app.ads4.FullscreenAdViewModel
import u.b_2

internal class FadeContentLambda(private val state: FullscreenAdViewModel, private val content: CutoutPadding) : Function3<b_2, Composer, Int, Unit> {
    override fun invoke(animationScope: b_2, composer: Composer, changed: Int) {
        // The first argument and changed are both ignored; the fixed flags value 72 is passed on
        // every call.
        CoroutineBuilders.Controls(state, content, composer, 72)
    }
}
