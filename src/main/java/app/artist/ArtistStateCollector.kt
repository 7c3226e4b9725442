package app.artist

import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every emitted list straight to the fragment, which must handle it.
 */
internal class ArtistStateCollector(private val fragment: ArtistFragment) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        fragment.handleArtistCounts(value)
    }
}

internal class ArtistEventCollector(private val fragment: ArtistFragment) : FlowCollector<EventUpdateArtistContract> {
    override suspend fun emit(value: EventUpdateArtistContract) {
        fragment.handleEventArtist(value)
    }
}
