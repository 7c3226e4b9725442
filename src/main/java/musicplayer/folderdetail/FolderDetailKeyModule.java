/*
 * Holds one shared instance of the generated Hilt key-module factory for the folder detail view
 * model.
 */
package musicplayer.folderdetail;

import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class FolderDetailKeyModule {
   public static final FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory factory = new FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
