package v

import androidx.compose.runtime.MutableState

/**
 * The state of a Tormera bottom sheet, as its show and close effects use it: [b] is true while the
 * sheet is shown (DelayedShowEffect sets it after its delay, DelayedCloseWebView clears it before
 * the sheet closes).
 */
class z_2(val b: MutableState<Boolean>)
