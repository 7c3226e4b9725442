/*
 * Describes a selectable app language by string and drawable resource ids, a code and a selection
 * flag, with a fixed list of entries and a helper that copies an entry with a new flag. The
 * adapter, diff callback and query collector all read these values, and the generated equals
 * compares all four fields.
 */
package app.language

import com.music.mp3.audio.musicplayer.R

data class Language(
    val nameRes: Int,
    val flagRes: Int,
    val code: String,
    val isSelected: Boolean,
) {
    /**
     * Mixes all four fields, matching the generated equals, so two entries that differ only in
     * selection also hash differently.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + nameRes.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + flagRes.hashCode()
        return result
    }

    override fun toString(): String =
        "Language(code=$code, nameRes=$nameRes, isSelected=$isSelected, flagRes=$flagRes)"

    companion object {
        val ENGLISH: Language =
            Language(R.string.lag_english, R.drawable.ic_uk, "en", true)

        /**
         * Only English starts selected, and the query collector returns this list unchanged for an
         * empty code.
         */
        val LANGUAGES: List<Language> = listOf<Language>(
            Language(R.string.lag_english, R.drawable.ic_uk, "en", true),
            Language(R.string.lag_hindi, R.drawable.ic_hindi, "hi", false),
            Language(R.string.lag_portugal, R.drawable.ic_pt, "pt", false),
            Language(R.string.lag_spanish, R.drawable.ic_es, "es", false),
            Language(R.string.lag_indonesia, R.drawable.ic_indo, "in", false)
        )

        /**
         * Creates copy of given [language] updating its [Language.isSelected] value
         */
        fun withSelection(language: Language, isSelected: Boolean): Language {
            return language.copy(isSelected = isSelected)
        }
    }

}
