/*
 * Keeps one PlayListViewModel_HiltModules_KeyModule_ProvideFactory in a static field, created at
 * class load, for all callers to share.
 */
package holders;

import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Abstract only so it cannot be instantiated; it just holds the field.
 */
public abstract class FactoryInstanceHolder {
    public static final PlayListViewModel_HiltModules_KeyModule_ProvideFactory playListViewModelKeyModuleProvideFactory =
            new PlayListViewModel_HiltModules_KeyModule_ProvideFactory();
}
