package app.language

import language.LanguageEvent

/** The chosen language was saved; the screen restarts the activity to apply it. */
data object UpdateLanguageCodeSuccess : LanguageEvent
