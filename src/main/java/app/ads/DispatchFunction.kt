/*
 * Gathers many single-argument callbacks into one Function1 class. The constructor fixes a target
 * and an integer kind, and each invoke casts both the target and the argument to the types that
 * kind expects before forwarding them to the matching handler. Kinds 0, 10 and 13 return Unit, and
 * every other kind returns whatever its handler returns. If the kind does not match the target or
 * argument types, the cast throws ClassCastException.
 */
package app.ads

import app.folder.FolderAdapter
import collection.PlayerState2
import collection.RelationMap
import com.dortalor.global.data.database.dao.AlbumDao_Impl
import com.dortalor.global.data.database.dao.ArtistDao_Impl
import com.dortalor.global.data.database.dao.ComposerDao_Impl
import com.dortalor.global.data.database.dao.GenreDao_Impl
import com.dortalor.global.data.database.dao.LyricistDao_Impl
import com.dortalor.global.data.database.dao.PlaylistDao_Impl
import com.dortalor.global.data.datasource.datastore.invokeParseFrom
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import com.ironsource.sdk.controller.v_2
import com.ironsource.zf_2
import com.music.mp3.audio.musicplayer.base.DialogDismissObserver
import com.music.mp3.audio.musicplayer.base.LoadingDialogManager
import com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.folder.FolderBottomSheet
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment
import com.music.mp3.audio.musicplayer.presentation.language.LanguageFragment
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricDialog
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricGuideDialog
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment
import com.ogury.ad.internal.g4_2
import com.ogury.ad.internal.h_2
import com.ogury.ad.internal.j4_2
import com.ogury.ad.internal.s6_2
import com.ogury.ad.internal.z7_2
import androidx.lifecycle.LifecycleOwner
import android.view.View
import org.json.JSONArray
import java.io.InputStream
import vm.AdLoadingState

// Shared callback whose behaviour is chosen by kind; target is the object the chosen callback works on.
class DispatchFunction(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Any kind outside 0 to 23 falls to the else branch, which treats the target as an exception
     * factory.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A null argument fails here, because the cast is to a non-null Boolean.
        0 -> { (target as AdLoadingState).update(p1 as Boolean); Unit }
        1 -> AlbumDao_Impl.fetchRelationship(target as AlbumDao_Impl, p1 as RelationMap)
        2 -> ArtistDao_Impl.fetchSongRelations(target as ArtistDao_Impl, p1 as RelationMap)
        3 -> ComposerDao_Impl.fetchRelationship(target as ComposerDao_Impl, p1 as RelationMap)
        4 -> GenreDao_Impl.fetchRelationship(target as GenreDao_Impl, p1 as RelationMap)
        5 -> LyricistDao_Impl.fetchRelationship(target as LyricistDao_Impl, p1 as RelationMap)
        6 -> PlaylistDao_Impl.invokeSongRelationFetch(target as PlaylistDao_Impl, p1 as PlayerState2)
        7 -> (target as Class<*>).invokeParseFrom(p1 as InputStream)
        8 -> AdController.handleValue(target as AdController, p1 as String)
        9 -> v_2.b(target as v_2, p1 as zf_2)
        10 -> {
            val manager = target as LoadingDialogManager
            // This is the only branch whose cast allows null, and null selects immediate
            // dismissal.
            val owner = p1 as LifecycleOwner?
            if (owner == null) {
                manager._loadingDialog?.dismiss()
                // Clearing the reference keeps a later call from dismissing a dialog that was
                // already dismissed.
                manager._loadingDialog = null
            } else {
                // The manager is wrapped in a DialogDismissObserver of kind 0 and handed to the
                // owner's lifecycle, so nothing is dismissed at this point.
                owner.lifecycle.a(DialogDismissObserver(manager, 0))
            }
            Unit
        }
        11 -> AlbumBottomSheet.close(target as AlbumBottomSheet, p1 as View)
        12 -> ArtistBottomSheet.onCloseClick(target as ArtistBottomSheet, p1 as View)
        // Kind 13 ignores its argument and only runs the adapter's scan action.
        13 -> { (target as FolderAdapter).onScanClick.invoke(); Unit }
        14 -> FolderBottomSheet.closeSheet(target as FolderBottomSheet, p1 as View)
        15 -> FolderFragment.onFolderClicked(target as FolderFragment, p1 as FolderWithSongCount)
        16 -> BrileVelFragment.onFolderClicked(target as BrileVelFragment, p1 as FolderWithSongCount)
        17 -> LanguageFragment.saveLanguageOnClick(target as LanguageFragment, p1 as View)
        18 -> ImportLyricDialog.handleCancelClick(target as ImportLyricDialog, p1 as View)
        19 -> ImportLyricGuideDialog.onOkClicked(target as ImportLyricGuideDialog, p1 as View)
        20 -> SongEditFragment.onSaveClicked(target as SongEditFragment, p1 as View)
        21 -> g4_2.a(target as g4_2, p1 as JSONArray)
        22 -> j4_2.a(target as j4_2, p1 as h_2)
        23 -> s6_2.a(target as s6_2, p1 as z7_2.e_2)
        else -> {
            // The local name shadows the property, and here the target is a function that builds a
            // new Throwable from the cause.
            val target = this.target as Function1<Throwable, Throwable>
            val cause = p1 as Throwable

            // The created exception is kept only if its message still matches the original one
            runCatching {
                val created = target(cause)
                // Take a cause IOException with the message "boom". If the created message is
                // "boom", it is kept. If it is "java.io.IOException: boom", it equals
                // cause.toString() and is also kept. Any other message such as "other" gives null,
                // and so does a factory that throws, because runCatching turns the failure into
                // null.
                if (cause.message != created.message && created.message != cause.toString()) null else created
            }.getOrNull()
        }
    }
}
