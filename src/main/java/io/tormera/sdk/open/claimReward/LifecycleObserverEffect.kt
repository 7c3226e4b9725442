/*
 * Mirrors the owner's lifecycle events into a Compose state. Invoking this effect registers an
 * observer that writes each event into the state, and the returned dispose handler removes that
 * same observer.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda

internal class LifecycleObserverEffect(
    val owner: LifecycleOwner,
    val host: ClaimRewardActivity,
    val lifecycleState: MutableState<Lifecycle.Event>,
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer =
            LifecycleEventObserver { _: LifecycleOwner, lifecycleEvent: Lifecycle.Event ->
                lifecycleState.value = lifecycleEvent
            }
        owner.lifecycle.addObserver(
            observer,
        )
        // Removing the exact instance that was added stops the observer from outliving the effect
        // and writing into state that is no longer in use.
        return disposableEffectScope.onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
