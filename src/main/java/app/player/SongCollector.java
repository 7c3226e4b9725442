/*
 * Flow collector that casts each emitted value to Song and returns zl.r_2.a; a non-Song value
 * throws, while null passes the cast.
 */
package app.player;

import com.dortalor.global.domain.model.Song;

public final class SongCollector implements kotlinx.coroutines.flow.FlowCollector {


    public static final SongCollector INSTANCE = new SongCollector();

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
        Song song = (Song) value;
        return zl.r_2.a;
    }

}
