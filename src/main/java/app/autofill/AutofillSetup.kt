package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

internal class AutofillSetup(
    val view: View,
    val autofillTree: AutofillTree
) : AutofillDelegate {

    /**
     * Construction throws when the device has no AutofillManager, so autofillManager is never
     * null.
     */
    val autofillManager =
        view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        // Mark the host view as relevant so the autofill framework queries it.
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
