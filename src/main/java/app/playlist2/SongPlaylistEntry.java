/*
 * Bundles a Song, a BaseFragment and an int kind into one object typed as both listener
 * interfaces; the class body only stores them.
 */
package app.playlist2;

import com.dortalor.global.domain.model.Song;
import com.music.mp3.audio.musicplayer.base.BaseFragment;

import app.songs.sheet.SongEventListener;

public final class SongPlaylistEntry implements listeners.SongActionListener, SongEventListener {

	public final int kind;

	public final BaseFragment owner;

	public final Song song;

	public SongPlaylistEntry(BaseFragment owner, Song song, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.song = song;
	}

}
