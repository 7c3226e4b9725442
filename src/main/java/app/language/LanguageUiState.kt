/*
 * Holds the list passed to handleUiState, and data-class equality compares it element by element.
 */
package app.language

data class LanguageUiState(val languages: List<Language>)
