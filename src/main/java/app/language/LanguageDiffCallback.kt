/*
 * Tells ListAdapter how two language lists differ. Rows are the same item when their codes match,
 * and their contents match only when every field is equal. A change in the selection flag yields a
 * payload that the adapter handles with a partial rebind.
 */
package app.language

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil.ItemCallback] for [LanguageAdapter]
 */
class LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {
    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem == newItem
    }

    /**
     * Called for same-code rows whose contents differ. A change only in nameRes or flagRes returns
     * null, so no payload is sent for it.
     */
    override fun getChangePayload(oldItem: Language, newItem: Language): Any? {
        if (oldItem.isSelected != newItem.isSelected) {
            return PAYLOAD_UPDATE_SELECTED
        }
        return null
    }

    companion object {
        val ITEM_CALLBACK: LanguageDiffCallback = LanguageDiffCallback()

        const val PAYLOAD_UPDATE_SELECTED: String = "PAYLOAD_UPDATE_SELECTED"
    }
}
