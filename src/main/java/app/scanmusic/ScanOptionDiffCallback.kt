/*
 * Drives list diffs for scan options, keyed by label and reporting selection flips as a payload.
 */
package app.scanmusic

import androidx.recyclerview.widget.DiffUtil

class ScanOptionDiffCallback : DiffUtil.ItemCallback<ScanOption>() {

    /**
     * Items match by label resource, so two options sharing a label would be treated as one item.
     */
    override fun areItemsTheSame(oldItem: ScanOption, newItem: ScanOption): Boolean {
        return oldItem.contentRes == newItem.contentRes
    }

    override fun areContentsTheSame(oldItem: ScanOption, newItem: ScanOption): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns null for any other change, which triggers a full rebind.
     */
    override fun getChangePayload(oldItem: ScanOption, newItem: ScanOption): Any? {
        return if (oldItem.isSelected != newItem.isSelected) {
            PAYLOAD_UPDATE_SELECTED
        } else {
            null
        }
    }

    companion object {
        const val PAYLOAD_UPDATE_SELECTED = "PAYLOAD_UPDATE_SELECTED"

        val INSTANCE = ScanOptionDiffCallback()
    }
}
