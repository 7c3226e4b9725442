/*
 * Attaches a global positioning callback to a modifier that reports the composable's bounds,
 * adjusted by the cutout padding provider, to the given callback.
 */
package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import app.ads4.CutoutPadding

internal class ViewBoundsModifier(
    private val onBoundsChanged: (Rect) -> Unit,
    private val rectProvider: CutoutPadding,
    private val rect: Rect,
) : @Composable (Modifier, androidx.compose.runtime.Composer, Int) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int): Modifier {
        // The context is read here during composition because the positioning callback runs
        // outside composable scope and cannot read LocalContext.
        val context = LocalContext.current
        return modifier.onGloballyPositioned(BoundsRectLambda(onBoundsChanged, rectProvider, context, rect))
    }
}
