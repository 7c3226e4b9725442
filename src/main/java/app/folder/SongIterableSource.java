package app.folder;

import com.dortalor.global.domain.model.Song;

import java.util.Iterator;

import kotlin.collections.Grouping;

/**
 * Grouping of songs keyed by folder, so songs can be folded per folder.
 */
public final class SongIterableSource implements Grouping<Song, String> {
    public final Iterable<Song> songs;

    public SongIterableSource(Iterable<Song> songs) {
        this.songs = songs;
    }

    @Override
    public final Iterator<Song> sourceIterator() {
        // A fresh iterator is taken each time the grouping is consumed.
        return songs.iterator();
    }

    @Override
    public final String keyOf(Song song) {
        return song.getFolder();
    }
}
