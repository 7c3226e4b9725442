package io.tormera.sdk

import coroutines.Delay
import ui.MutableStateHolder

internal class BottomSheetDelayAction(
		private val firstState: MutableStateHolder,
		private val secondState: MutableStateHolder,
) {

		suspend fun execute() {
				// Both states stay unchanged for 1.5 s. Then the second is cleared before the
				// first.
				Delay.delay(1500L)
				secondState.value = false
				firstState.value = false
		}
}
