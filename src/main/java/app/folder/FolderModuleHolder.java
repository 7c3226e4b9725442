/*
 * Keeps one shared instance of the generated Hilt key-module provider factory for FolderViewModel,
 * created when the class loads.
 */
package app.folder;

import com.music.mp3.audio.musicplayer.presentation.folder.FolderViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class FolderModuleHolder {
    public static final FolderViewModel_HiltModules_KeyModule_ProvideFactory keyModuleProvider =
            new FolderViewModel_HiltModules_KeyModule_ProvideFactory();
}
