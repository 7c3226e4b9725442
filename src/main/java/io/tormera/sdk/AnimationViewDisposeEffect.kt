/*
 * Supplies a disposable-effect callback. When it is invoked in a DisposableEffectScope, it returns
 * a ContextDisposableResult built from the stored Context and the constant 7.
 */
package io.tormera.sdk

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import effect.ContextDisposableResult

private class AnimationViewDisposeEffect(
    private val context: Context
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ContextDisposableResult(context, 7)
    }
}
