/*
 * Exposes one shared instance of the folder internal-storage view model's key-module provide
 * factory, created once when the class initializes.
 */
package folder;

import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class FolderViewModelModule {
    public static final FolderInternalStorageViewModel_HiltModules_KeyModule_ProvideFactory factory = new FolderInternalStorageViewModel_HiltModules_KeyModule_ProvideFactory();
}
