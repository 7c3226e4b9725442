/*
 * Suspends for 1.5 seconds, then sets both flags to false, second before first; cancelling during
 * the delay leaves both unchanged.
 */
package io.tormera.sdk

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class BottomSheetDelayAction(
		private val firstState: MutableState<Boolean>,
		private val secondState: MutableState<Boolean>,
) {

		suspend fun execute() {
				delay(1500L)
				secondState.value = false
				firstState.value = false
		}
}
