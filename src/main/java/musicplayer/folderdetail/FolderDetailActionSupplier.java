/*
 * Lets a FolderDetailFragment action be passed as a Kotlin Function0: id 0 calls primaryAction on
 * the stored fragment, and every other id calls secondaryAction.
 */
package musicplayer.folderdetail;

import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FolderDetailActionSupplier implements Function0 {
   public final FolderDetailFragment $f;
   public final int $id;

   public FolderDetailActionSupplier(FolderDetailFragment f, int id) {
      this.$id = id;
      this.$f = f;
   }

   @Override
   public final Object invoke() {
      switch (this.$id) {
         case 0:
            return FolderDetailFragment.primaryAction(this.$f);
         default:
            return FolderDetailFragment.secondaryAction(this.$f);
      }
   }
}
