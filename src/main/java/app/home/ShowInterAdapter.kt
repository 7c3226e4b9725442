/*
 * Adapts HomeFragment's showInterWhenChangeHomeTab into a FlowCollector of Booleans, passing each
 * emitted value straight to that method.
 */
package app.home

import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class ShowInterAdapter(private val fragment: HomeFragment) : FlowCollector<Boolean>, FunctionAdapter {
    override suspend fun emit(value: Boolean) {
        fragment.showInterWhenChangeHomeTab(value)
    }

    /**
     * Exposes the wrapped fragment method as a function reference, so equals and hashCode compare
     * adapters by the fragment and method they target.
     */
    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2, fragment, HomeFragment::class.java, "showInterWhenChangeHomeTab",
            "showInterWhenChangeHomeTab(Z)V", 4
        )

    // Adapters wrapping the same function reference compare equal
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same function delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
