/*
 * Holds the one shared instance of the key-module factory that its create() method returns.
 */
package com.music.mp3.audio.musicplayer;

public abstract class KeyModuleProvideFactoryHolder {
    public static final MainContainerViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new MainContainerViewModel_HiltModules_KeyModule_ProvideFactory();
}
