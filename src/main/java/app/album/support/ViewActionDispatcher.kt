/*
 * One function object serves as many different callbacks. The type selects a branch, target and
 * argument are fixed when the object is built, and value is what the caller passes at invocation:
 * a View for click branches, a String for name-entry branches, or an OptionReverb for type 5.
 * Every branch casts all three to the types it expects, so a type paired with the wrong payload
 * throws ClassCastException.
 */
package app.album.support

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.ui.artistdetail.ArtistAlbumAdapter
import artist.ArtistAlbumViewHolder
import binding.FragmentSelectSongFolderDetailBinding
import binding.FragmentSongSelectBinding
import binding.LyricItem
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment
import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment
import com.music.mp3.audio.musicplayer.presentation.equalizer.ItemOptionReverb
import com.music.mp3.audio.musicplayer.presentation.equalizer.OptionReverb
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment
import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment
import com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricDialog
import folder.FolderSongAdapter
import folder.FolderSongItem
import folder.FolderSongViewHolder
import folder.FolderViewHolder
import brilevel.ui.BrileVelAdapter
import brilevel.ui.BrileVelViewHolder
import app.language.LanguageAdapter
import app.language.LanguageViewHolder
import app.logging.AppLog
import app.playlist.PlayListOptionAdapter
import app.scanmusic.ScanOptionAdapter
import app.scanmusic.ScanOptionViewHolder
import app.songselect.flow.SongAdapter
import app.songselect.flow.SongViewHolder

// Routes a view or dialog callback to its handler, chosen by type.
internal class ViewActionDispatcher(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (type) {
        // Types 0, 1, 2, 4, 7, 8, 19, 22, 23, 24 and 28 are name-entry callbacks. In each, value
        // is the typed String, argument is the Song or String captured beforehand, and the result
        // is whatever the fragment's helper returns.
        0 -> AlbumDetailFragment.createPlaylistAndAdd(target as AlbumDetailFragment, argument as Song, value as String)
        1 -> AlbumFragment.createPlaylistCallback(target as AlbumFragment, argument as String, value as String)
        2 -> ArtistFragment.onCreatePlaylistConfirmed(target as ArtistFragment, argument as String, value as String)
        // Type 3 handles a click on an artist-album row: it logs under the ArtistFragment tag,
        // then maps the holder's current position to an adapter item.
        3 -> {
            val holder = target as ArtistAlbumViewHolder
            val adapter = argument as ArtistAlbumAdapter
            val view = value as View
            AppLog.tag("ArtistFragment")
            AppLog.d("onClickArtists: ====")
            val pos = holder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer bound to a row, so the click is ignored
            // rather than reading item -1. Types 11, 14, 15, 16, 25 and 27 use the same guard.
            if (pos != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(pos)
                adapter.onItemClick(item)
            }
            // An if without else cannot be the value of a block, so Unit is given explicitly as
            // this branch's result. The other row-click branches end the same way.
            Unit
        }
        4 -> ArtistDetailFragment.onPlaylistNameEntered(target as ArtistDetailFragment, argument as Song, value as String)
        // In type 5 the callback value is itself an OptionReverb, so the fragment receives both
        // the option captured at construction and the one delivered at call time.
        5 -> EqualizerFragment.onReverbOptionSelected(target as EqualizerFragment, argument as OptionReverb, value as OptionReverb)
        6 -> {
            val holder = target as ItemOptionReverb
            val option = argument as OptionReverb
            val view = value as View
            // The handler is optional: when onSelectOption is null, the safe call skips it and the
            // click has no effect.
            holder.onSelectOption?.invoke(option)
            Unit
        }
        7 -> FolderFragment.createPlaylistCallback(target as FolderFragment, argument as String, value as String)
        8 -> FolderDetailFragment.addSongToPlaylist(target as FolderDetailFragment, argument as Song, value as String)
        9 -> {
            val fragment = target as SelectSongFolderDetailFragment
            val binding = argument as FragmentSelectSongFolderDetailBinding
            val view = value as View
            // Types 9 and 26 share one shape: the fragment and its binding are fixed, and the
            // clicked View is forwarded with them to a select-all handler.
            SelectSongFolderDetailFragment.onSelectAllClicked(fragment, binding, view)
        }
        // Type 10 and the else branch carry a whole List<Song> as argument, so the entered
        // playlist name comes with several songs rather than one.
        10 -> SelectSongFolderDetailFragment.onCreatePlaylistConfirmed(target as SelectSongFolderDetailFragment, argument as List<Song>, value as String)
        11 -> {
            val holder = target as BrileVelViewHolder
            val adapter = argument as BrileVelAdapter
            val view = value as View
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(pos)
                adapter.onItemClick(item)
            }
            Unit
        }
        12 -> {
            val adapter = target as BrileVelAdapter
            val item = argument as FolderWithSongCount
            // Types 12 and 13 pass the folder captured when the callback was created instead of
            // reading a holder position, so the item does not depend on where the row sits at
            // click time.
            val view = value as View
            adapter.onItemClick(item)
        }
        13 -> {
            val adapter = target as FolderSongAdapter
            val folder = argument as FolderWithSongCount
            val view = value as View
            adapter.onFolderClick(folder)
        }
        14 -> {
            val holder = target as FolderViewHolder
            val adapter = argument as FolderSongAdapter
            val view = value as View
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // Types 14 and 15 read the same adapter and both cast the row to FolderSongItem,
                // but they pick different fields: folder for a folder row and song for a song row.
                val item = adapter.getItem(pos) as FolderSongItem
                adapter.onFolderClick(item.folder)
            }
            Unit
        }
        15 -> {
            val holder = target as FolderSongViewHolder
            val adapter = argument as FolderSongAdapter
            val view = value as View
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(pos) as FolderSongItem
                adapter.onSongClick(item.song)
            }
            Unit
        }
        16 -> {
            val holder = target as LanguageViewHolder
            val adapter = argument as LanguageAdapter
            val view = value as View
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(pos)
                adapter.onLanguageClick(item)
            }
            Unit
        }
        // Type 17 passes the dialog, the lyric item and the clicked View straight to
        // handleImportClick.
        17 -> ImportLyricDialog.handleImportClick(target as ImportLyricDialog, argument as LyricItem, value as View)
        // Type 18 reverses the usual order: target is the WebView and argument is the fragment,
        // and the helper's parameters follow that order.
        18 -> SearchLyricFragment.onBackClick(target as WebView, argument as SearchLyricFragment, value as View)
        19 -> PlayerFragment.onCreatePlaylistConfirmed(target as PlayerFragment, argument as Song, value as String)
        20 -> {
            val fragment = target as PlaylistFragment
            val playlist = argument as PlaylistWithSongCount
            val name = value as String
            // Type 20 renames an existing playlist: the PlaylistWithSongCount is fixed, and value
            // supplies the new name.
            PlaylistFragment.renamePlaylistConfirmed(fragment, playlist, name)
        }
        21 -> {
            val adapter = target as PlayListOptionAdapter
            val option = argument as PlayListOption
            val view = value as View
            // Type 21 selects an option captured at construction, as types 12 and 13 do.
            adapter.onOptionSelected(option)
        }
        22 -> MyPlayListDetailFragment.createPlaylistFromName(target as MyPlayListDetailFragment, argument as Song, value as String)
        23 -> PlayListOptionDetailFragment.onNewPlaylistNamed(target as PlayListOptionDetailFragment, argument as Song, value as String)
        24 -> PlayingQueueFragment.onPlaylistNameEntered(target as PlayingQueueFragment, argument as Song, value as String)
        25 -> {
            val holder = target as SongViewHolder
            val adapter = argument as SongAdapter
            val view = value as View
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(pos)
                adapter.onItemClick(item)
            }
            Unit
        }
        26 -> {
            val fragment = target as SongSelectFragment
            val binding = argument as FragmentSongSelectBinding
            val view = value as View
            SongSelectFragment.onSelectAllClick(fragment, binding, view)
        }
        27 -> {
            val holder = target as ScanOptionViewHolder
            val adapter = argument as ScanOptionAdapter
            val view = value as View
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val option = adapter.getItem(pos)
                adapter.onOptionSelected(option)
            }
            Unit
        }
        // Type 28 is the last explicit case. Any other type, including values above 28 or below 0,
        // falls to the else branch and must be paired with a SelectSongDetailFragment target and a
        // List<Song> argument.
        28 -> SongFragment.createPlaylistFromName(target as SongFragment, argument as Song, value as String)
        else -> SelectSongDetailFragment.invokeCreatePlaylist(target as SelectSongDetailFragment, argument as List<Song>, value as String)
    }
}
