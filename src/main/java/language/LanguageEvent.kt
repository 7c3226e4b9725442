package language

/**
 * One-off events of the language screen.
 */
interface LanguageEvent
