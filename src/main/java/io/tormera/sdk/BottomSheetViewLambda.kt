/*
 * Captures the arguments of one BottomSheetView call as a (Composer, Int) function, so it can be
 * invoked again later with the same values.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardContent
import core.CoroutineBuilders
import ui.Composer
import ui.MutableStateHolder

internal class BottomSheetViewLambda(
		private val visible: Boolean,
		private val content: ClaimRewardContent,
		private val state: MutableStateHolder,
		private val onClose: () -> Unit,
		private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
		// The passed flags play no part; the captured changed bits go through with the lowest bit
		// set, so 4 becomes 5.
		CoroutineBuilders.BottomSheetView(visible, content, state, onClose, composer, changed or 1)
    }
}
