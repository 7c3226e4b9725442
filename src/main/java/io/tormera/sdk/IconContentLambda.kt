/*
 * Composes content built from a string resource id and skips that work when its inputs are
 * unchanged.
 */
package io.tormera.sdk

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import l1.b_2
import wc.q_2

private class IconContentLambda(private val stringResId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the inputs are unchanged and the composer allows it.
        if (((changed and 0xB) xor 2) == 0 && composer.skipping) {
            // Reached only when changed masked with 0xB is exactly 2: for example, 6 masks to 2
            // and can skip, while 3 masks to 3 and composes.
            composer.skipToGroupEnd()
        } else {
            val modifier = o_2.c(Modifier)
            a_2.b(
                q_2.c0(stringResId, composer), null, modifier, null, b_2.e, 0.0f, null, composer, 0x1B8, 104
            )
        }
    }
}
