/*
 * Holds one shared instance of the generated key-provider factory for the language view model,
 * created once when the class loads.
 */
package app.language;

import com.music.mp3.audio.musicplayer.presentation.language.LanguageViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class LanguageModule {
    public static final LanguageViewModel_HiltModules_KeyModule_ProvideFactory keyProvider = new LanguageViewModel_HiltModules_KeyModule_ProvideFactory();
}
