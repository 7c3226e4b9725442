/*
 * Shows the language list in a RecyclerView by inflating each row, wrapping its views in a binding
 * and passing clicks back through onLanguageClick. ListAdapter diffs new lists with
 * LanguageDiffCallback. A selection flip arrives as a payload, so only that row goes through the
 * payload path; other rows are left alone.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import binding.MultiRootBinding
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.widget.MusicPlayerShapeableImageView

class LanguageAdapter(
    val onLanguageClick: (Language) -> Unit
) : ListAdapter<Language, LanguageViewHolder>(LanguageDiffCallback.ITEM_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_language, parent, false)
        // missingId always holds the id being looked up, so the exception names the first absent
        // view. For example, if imvSelect is found but imvThumb is not, the message names
        // imvThumb.
        var missingId = R.id.imvSelect
        val imvSelect = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imvSelect)
        if (imvSelect != null) {
            missingId = R.id.imvThumb
            val imvThumb = ViewBindings.findChildViewById<MusicPlayerShapeableImageView>(view, R.id.imvThumb)
            if (imvThumb != null) {
                missingId = R.id.tvName
                val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                if (tvName != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // throws ClassCastException here.
                    val binding = MultiRootBinding(view as ConstraintLayout, imvSelect, imvThumb, tvName, 1)
                    return LanguageViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list means a full bind, and the super call forwards to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each selection payload rebinds the item currently held by the adapter
            for (payload in payloads) {
                // Payloads other than PAYLOAD_UPDATE_SELECTED leave the row untouched. Several
                // matching payloads rebind the same item more than once.
                if (payload == LanguageDiffCallback.PAYLOAD_UPDATE_SELECTED) {
                    holder.bind(getItem(position))
                }
            }
        }
    }
}
