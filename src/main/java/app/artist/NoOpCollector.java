/*
 * Shared FlowCollector whose emit drops each ArtistWithSongs and returns Unit at once, so
 * collecting with it never suspends in the collector.
 */
package app.artist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import model.ArtistWithSongs;

/**
 * Flow collector that ignores every emitted value.
 */
public final class NoOpCollector implements FlowCollector<ArtistWithSongs> {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public Object emit(ArtistWithSongs value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
