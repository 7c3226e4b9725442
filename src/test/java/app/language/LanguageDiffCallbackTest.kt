/*
 * Tests the language diff callback. A change in isSelected alone keeps the same item but marks its
 * contents as changed. It also yields PAYLOAD_UPDATE_SELECTED, so the row can rebind just its
 * selection.
 */
package app.language

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LanguageDiffCallbackTest {
    @Test
    fun aRowWhoseSelectionChangedStaysTheSameRowAndGetsTheSelectionPayload() {
        val english = Language(0, 0, "en", isSelected = false)
        val chosen = english.copy(isSelected = true)
        val callback = LanguageDiffCallback.ITEM_CALLBACK

        assertTrue(callback.areItemsTheSame(english, chosen))
        assertFalse(callback.areContentsTheSame(english, chosen))
        assertEquals(LanguageDiffCallback.PAYLOAD_UPDATE_SELECTED, callback.getChangePayload(english, chosen))
        // Changing only the code makes a different item, so item identity depends on the code.
        assertFalse(callback.areItemsTheSame(english, english.copy(code = "fr")))
    }
}
