/*
 * Flow collectors that hand each emitted value straight to ArtistFragment: the list collector
 * passes the artist count list to handleArtistCounts, and the event collector passes each
 * ArtistEvent to handleEventArtist.
 */
package app.artist

import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import kotlinx.coroutines.flow.FlowCollector

internal class ArtistStateCollector(private val fragment: ArtistFragment) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // The cast checks only the List type at runtime, so an element of another type fails only
        // when the fragment reads it.
        @Suppress("UNCHECKED_CAST")
        fragment.handleArtistCounts(value as List<ArtistWithSongAndAlbumCount>)
    }
}

internal class ArtistEventCollector(private val fragment: ArtistFragment) : FlowCollector<ArtistEvent> {
    override suspend fun emit(value: ArtistEvent) {
        fragment.handleEventArtist(value)
    }
}
